// Stand-in for the host (the IDE platform): the bus notifications are shown through.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    public static void notify(Notification notification) {
      notification.notify(null);
    }
  }
}

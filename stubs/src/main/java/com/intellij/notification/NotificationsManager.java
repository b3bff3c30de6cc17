// Stand-in for the host (the IDE platform): the notifications shown and not yet expired.
package com.intellij.notification;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Array;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationsManager {
  private static final NotificationsManager INSTANCE = new NotificationsManager();
  private final List<Notification> myShown = new CopyOnWriteArrayList<>();

  public static NotificationsManager getNotificationsManager() {
    return INSTANCE;
  }

  /** The shown notifications of [type]; all projects share them here. */
  @SuppressWarnings("unchecked")
  public <T extends Notification> T[] getNotificationsOfType(Class<T> type, Project project) {
    return myShown.stream().filter(type::isInstance).toArray(size -> (T[])Array.newInstance(type, size));
  }

  void add(Notification notification) {
    myShown.add(notification);
  }

  void remove(Notification notification) {
    myShown.remove(notification);
  }
}

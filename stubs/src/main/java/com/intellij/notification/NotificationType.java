// Stand-in for the host (the IDE platform): the kind of a balloon notification.
package com.intellij.notification;

public enum NotificationType {
  IDEA_PROMOTION, INFORMATION, WARNING, ERROR
}

// Stand-in for the host (the IDE platform): a balloon notification with a group, title, text, type and actions.
package com.intellij.notification;

public class Notification {
  private final String myGroupId;
  private final String myTitle;
  private final String myContent;
  private final NotificationType myType;
  private final java.util.List<NotificationAction> myActions = new java.util.ArrayList<>();

  public Notification(String groupId, String title, String content, NotificationType type) {
    myGroupId = groupId;
    myTitle = title;
    myContent = content;
    myType = type;
  }

  public String getTitle() {
    return myTitle;
  }

  public NotificationType getType() {
    return myType;
  }

  public String getContent() {
    return myContent;
  }

  public Notification addAction(NotificationAction action) {
    myActions.add(action);
    return this;
  }

  /** Takes the notification down. */
  public void expire() {
    NotificationsManager.getNotificationsManager().remove(this);
  }

  /** Shows the balloon; with no IDE frame here, it goes to the log, and stays until it expires. */
  public void notify(com.intellij.openapi.project.Project project) {
    NotificationsManager.getNotificationsManager().add(this);
    com.intellij.openapi.diagnostic.Logger.getInstance(Notification.class).info(myGroupId + ": " + myTitle + ": " + myContent);
  }
}

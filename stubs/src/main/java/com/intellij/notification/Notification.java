// Stand-in for the host (the IDE platform): a balloon notification with a group, title, text and type.
package com.intellij.notification;

public class Notification {
  private final String myGroupId;
  private final String myTitle;
  private final String myContent;
  private final NotificationType myType;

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

  /** Shows the balloon; with no IDE frame here, it goes to the log. */
  public void notify(com.intellij.openapi.project.Project project) {
    com.intellij.openapi.diagnostic.Logger.getInstance(Notification.class).info(myGroupId + ": " + myTitle + ": " + myContent);
  }
}

// Stand-in for the host (the IDE platform): an action shown as a link in a notification.
package com.intellij.notification;

public abstract class NotificationAction extends com.intellij.openapi.actionSystem.AnAction {
}

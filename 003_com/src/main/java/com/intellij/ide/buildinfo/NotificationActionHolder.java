package com.intellij.ide.buildinfo;

/** One action of a product notification, which makes the notification action. */
public interface NotificationActionHolder {
}

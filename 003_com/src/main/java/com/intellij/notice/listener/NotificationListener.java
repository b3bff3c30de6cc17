package com.intellij.notice.listener;

/** Decides how a product notification is shown: in a dialog or as a balloon. */
public interface NotificationListener {
}

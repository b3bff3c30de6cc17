package com.intellij.ide.notification;

/** The logged-in account of the licence server: its id, login name, e-mail and presentable name. */
public interface AccountHandle {
}

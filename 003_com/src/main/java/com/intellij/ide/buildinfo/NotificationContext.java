package com.intellij.ide.buildinfo;

/** The kind of a product notification, which gives its type. */
public interface NotificationContext {
}

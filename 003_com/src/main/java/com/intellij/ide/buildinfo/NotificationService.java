package com.intellij.ide.buildinfo;

/** A product notification read from a message: its title, content, context and actions. */
public interface NotificationService {
}

package com.intellij.ide.statistics;

import com.intellij.ide.notification.ActionRegistry;

/** The outcome a dispatch node reports. */
public interface Descriptor extends ActionRegistry {
}

package com.intellij.ide.notification;

/** The panel a product support presenter shows its actions on. */
public interface ActionHandle {
}

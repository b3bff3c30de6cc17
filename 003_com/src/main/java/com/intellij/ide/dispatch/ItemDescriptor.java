package com.intellij.ide.dispatch;

/**
 * Describes an item registered with a context handler.
 */
public class ItemDescriptor {
}

package com.intellij.ide.dispatch;

/**
 * The model behind an item list: its items and the selected one.
 */
public interface ConverterHandler {
}

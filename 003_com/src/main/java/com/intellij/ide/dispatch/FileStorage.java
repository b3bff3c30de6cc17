package com.intellij.ide.dispatch;

/**
 * The store a dispatch session keeps its state in.
 */
public class FileStorage {
}

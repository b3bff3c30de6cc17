package com.intellij.ide.sharing;

/**
 * A stored item as the sharing panels list it.
 */
public class FileStorage extends com.intellij.ide.dispatch.FileStorage {
}

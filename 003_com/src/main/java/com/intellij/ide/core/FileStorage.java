package com.intellij.ide.core;

/**
 * The session store as the core classes name it.
 */
public class FileStorage extends com.intellij.ide.dispatch.FileStorage {
}

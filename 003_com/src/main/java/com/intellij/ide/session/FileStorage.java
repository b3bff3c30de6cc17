package com.intellij.ide.session;

/**
 * The session store as the tips session names it.
 */
public class FileStorage extends com.intellij.ide.dispatch.FileStorage {
}

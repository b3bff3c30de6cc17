package com.intellij.ide.licensing;

/** The stored licence data that the licence dialog is opened with. */
public class FileStorage {
}

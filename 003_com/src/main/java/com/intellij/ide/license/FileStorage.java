package com.intellij.ide.license;

/** The consent manager: which consents were given, and of which version. */
public class FileStorage {
}

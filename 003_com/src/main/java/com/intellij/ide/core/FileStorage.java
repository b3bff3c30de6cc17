package com.intellij.ide.core;

/** The storage a build-information source keeps its values in. */
public class FileStorage {
}

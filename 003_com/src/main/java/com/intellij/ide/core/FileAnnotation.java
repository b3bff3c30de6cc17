package com.intellij.ide.core;

/** The licence facade a reflective proxy handler reads its source from. */
public class FileAnnotation {
}

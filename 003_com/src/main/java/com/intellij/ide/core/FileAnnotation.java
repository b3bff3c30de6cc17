package com.intellij.ide.core;

/**
 * The session model as the core classes name it.
 */
public class FileAnnotation extends com.intellij.ide.dispatch.FileAnnotation {
}

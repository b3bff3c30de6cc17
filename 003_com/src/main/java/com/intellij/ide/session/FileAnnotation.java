package com.intellij.ide.session;

/**
 * The session model as the tips session names it.
 */
public class FileAnnotation extends com.intellij.ide.dispatch.FileAnnotation {
}

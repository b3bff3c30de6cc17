package com.intellij.ide.dispatch;

/**
 * The dispatch module's session model: the handlers of this package are built on it.
 */
public class FileAnnotation {
}

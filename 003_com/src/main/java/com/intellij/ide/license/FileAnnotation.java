package com.intellij.ide.license;

/** The licence facade a consent check reads whether consent is required from. */
public class FileAnnotation {
}

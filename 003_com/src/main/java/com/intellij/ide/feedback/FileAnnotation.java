package com.intellij.ide.feedback;

/** The session model a survey controller is built on: the dispatch handlers' own. */
public class FileAnnotation extends com.intellij.ide.dispatch.FileAnnotation {
}

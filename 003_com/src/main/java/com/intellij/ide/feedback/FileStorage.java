package com.intellij.ide.feedback;

/** The store a survey keeps its state in: the dispatch handlers' own. */
public class FileStorage extends com.intellij.ide.dispatch.FileStorage {
}

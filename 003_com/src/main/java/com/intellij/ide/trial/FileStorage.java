package com.intellij.ide.trial;

/** The store the trial survey keeps its state in: the dispatch handlers' own. */
public class FileStorage extends com.intellij.ide.dispatch.FileStorage {
}

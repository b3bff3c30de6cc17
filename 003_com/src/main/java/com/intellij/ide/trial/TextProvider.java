package com.intellij.ide.trial;

/** Gives the trial survey's texts. */
public interface TextProvider {
}

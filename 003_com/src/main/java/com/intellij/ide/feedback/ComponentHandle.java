package com.intellij.ide.feedback;

/** The component a survey opens its link from. */
public interface ComponentHandle {
}

package com.intellij.W.q;

/** A source a plug-in session's state is resolved through. */
public interface W {
}

package com.intellij.ide.dispatch;

/** The result of reading, writing or transforming a node's properties. */
public interface Result2 {
}

package com.intellij.ide.dispatch;

/** A dispatch node that handles a result; it is converted before its context is resolved. */
public interface ResultHandler {
}

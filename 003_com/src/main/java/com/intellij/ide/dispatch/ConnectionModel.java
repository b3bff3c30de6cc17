package com.intellij.ide.dispatch;

/** A dispatch node that models a connection. */
public interface ConnectionModel {
}

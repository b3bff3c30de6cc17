package com.intellij.ide.model;

/** A token of a tracing build. */
public interface Token {
}

package com.intellij.ide.buildinfo;

/** What a feedback session's context lookup finds for its source: one of fixed values, told apart by identity. */
public class Binding {
}

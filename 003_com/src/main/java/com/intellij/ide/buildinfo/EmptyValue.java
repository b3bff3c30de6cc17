package com.intellij.ide.buildinfo;

/** The value looked up for an empty setting. */
public class EmptyValue {
}

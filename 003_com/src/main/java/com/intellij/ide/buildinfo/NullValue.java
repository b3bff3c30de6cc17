package com.intellij.ide.buildinfo;

/** The value looked up for an absent setting. */
public class NullValue {
}

package com.intellij.ide.buildinfo;

/** Makes the value looked up for a component. */
public class ValueFactory {
}

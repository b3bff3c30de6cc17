package com.intellij.ide.buildinfo;

/** Collects the values of a listener. */
public class ValueCollector {
}

package com.intellij.ide.flow;

/** Flow token of the obfuscated code; only arrays of it are handed around. */
public final class FlowToken {
}

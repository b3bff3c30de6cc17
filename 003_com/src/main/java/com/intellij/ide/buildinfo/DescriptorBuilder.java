package com.intellij.ide.buildinfo;

/** Builds the descriptor looked up for a holder. */
public class DescriptorBuilder {
}

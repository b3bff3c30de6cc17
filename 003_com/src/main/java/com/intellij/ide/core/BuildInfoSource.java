package com.intellij.ide.core;

/** The source of build information: its entries, listener and storage. */
public interface BuildInfoSource {
}

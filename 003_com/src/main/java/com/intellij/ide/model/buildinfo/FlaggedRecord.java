package com.intellij.ide.model.buildinfo;

/** A record that carries a flag. */
public interface FlaggedRecord {
}

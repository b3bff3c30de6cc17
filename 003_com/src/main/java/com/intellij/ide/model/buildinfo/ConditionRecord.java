package com.intellij.ide.model.buildinfo;

/** A record that carries a condition to check. */
public interface ConditionRecord {
}

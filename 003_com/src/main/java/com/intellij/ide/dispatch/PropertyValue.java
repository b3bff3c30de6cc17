package com.intellij.ide.dispatch;

/** A survey property whose value is watched. */
public interface PropertyValue {
}

package com.intellij.ide.model;

/** Tells whether a record matches; a record that is refused throws. */
@FunctionalInterface
public interface Matcher {
  boolean matches(Object value);
}

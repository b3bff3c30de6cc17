package com.intellij.ide.buildinfo;

/** The value looked up for a setting by its key and text. */
public class KeyedValue {
  private final long key;
  private final String text;

  public KeyedValue(long key, String text) {
    this.key = key;
    this.text = text;
  }
}

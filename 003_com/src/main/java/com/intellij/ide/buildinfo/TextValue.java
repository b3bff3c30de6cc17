package com.intellij.ide.buildinfo;

/** The value looked up for a setting with a given text. */
public class TextValue {
  private final String text;

  public TextValue(String text) {
    this.text = text;
  }
}

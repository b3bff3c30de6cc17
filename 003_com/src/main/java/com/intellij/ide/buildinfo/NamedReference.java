package com.intellij.ide.buildinfo;

/** The value looked up for a setting by its name. */
public class NamedReference {
  private final String name;

  public NamedReference(String name) {
    this.name = name;
  }
}

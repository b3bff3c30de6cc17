package com.intellij.ide.model.buildinfo;

/** A condition on a name. */
public class NameCondition {
  private final String name;

  public NameCondition(String name) {
    this.name = name;
  }
}

package com.intellij.ide.model.buildinfo;

/** Reads the parts of a descriptor's id. */
public class IdParser {
  private final String id;

  public IdParser(String id) {
    this.id = id;
  }
}

package com.intellij.ide.buildinfo;

import java.util.function.Supplier;

/** The contexts of a shared project session, looked up from the source it is given. */
public class ContextRegistry {
  private final Supplier<?> source;

  public ContextRegistry(Supplier<?> source) {
    this.source = source;
  }
}

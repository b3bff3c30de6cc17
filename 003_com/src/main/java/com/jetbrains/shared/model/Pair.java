package com.jetbrains.shared.model;

/** A title and message pair, the host's pair under the program's own name. */
public class Pair<A, B> extends com.intellij.openapi.util.Pair<A, B> {
  public Pair(A first, B second) {
    super(first, second);
  }
}

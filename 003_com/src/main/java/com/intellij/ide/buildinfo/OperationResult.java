package com.intellij.ide.buildinfo;

/** The answer of a licence server operation; the empty one stands for no answer. */
public class OperationResult {
  private static final OperationResult EMPTY = new OperationResult();

  public static OperationResult empty() {
    return EMPTY;
  }
}

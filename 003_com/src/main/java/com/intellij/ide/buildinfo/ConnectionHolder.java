package com.intellij.ide.buildinfo;

/** The outcome of a licence request: its result, or the failure that stopped it. */
public class ConnectionHolder<T> {
  private final T result;
  private final Throwable failure;

  public ConnectionHolder(T result, Throwable failure, long key) {
    this.result = result;
    this.failure = failure;
  }
}

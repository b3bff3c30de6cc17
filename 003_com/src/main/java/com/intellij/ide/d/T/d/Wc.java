package com.intellij.ide.d.T.d;

/** The current value an event hub holds for a key. */
public class Wc<T> {
  private final T value;

  public Wc(T value) {
    this.value = value;
  }

  public T W() {
    return value;
  }
}

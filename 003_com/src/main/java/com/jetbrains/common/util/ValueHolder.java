package com.jetbrains.common.util;

/** A value a lambda sets and its caller reads afterwards. */
public final class ValueHolder<T> {
  private T value;

  public ValueHolder(T value, long key) {
    this.value = value;
  }
}

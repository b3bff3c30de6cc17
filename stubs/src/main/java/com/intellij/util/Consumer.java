// Stand-in for the host (the IDE platform): takes a value.
package com.intellij.util;

public interface Consumer<T> {
  void consume(T t);
}

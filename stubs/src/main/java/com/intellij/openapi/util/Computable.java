// Stand-in for the host (the IDE platform): a computation giving a value.
package com.intellij.openapi.util;

public interface Computable<T> {
  T compute();
}

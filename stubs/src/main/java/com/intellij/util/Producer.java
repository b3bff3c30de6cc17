// Stand-in for the host (the IDE platform): a source of a value, asked when it is needed.
package com.intellij.util;

public interface Producer<T> {
  T produce();
}

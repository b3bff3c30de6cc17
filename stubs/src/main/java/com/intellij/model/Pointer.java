// Stand-in for the host (the IDE platform): a pointer that gives its object back while it is valid.
package com.intellij.model;

public interface Pointer<T> {
  T dereference();
}

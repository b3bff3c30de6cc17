// Stand-in for the host (the IDE platform): handles a value, answering whether to go on.
package com.intellij.util;

public interface Processor<T> {
  boolean process(T t);
}

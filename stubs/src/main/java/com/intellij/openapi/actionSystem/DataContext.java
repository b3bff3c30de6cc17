// Stand-in for the host (the IDE platform): the data an action runs in.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  <T> T getData(DataKey<T> key);
}

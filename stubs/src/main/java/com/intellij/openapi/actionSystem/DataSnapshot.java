// Stand-in for the host (the IDE platform): data already gathered for an action.
package com.intellij.openapi.actionSystem;

public interface DataSnapshot {
  <T> T get(DataKey<T> key);
}

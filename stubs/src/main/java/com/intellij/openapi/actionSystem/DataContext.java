// Stand-in for the host (the IDE platform): the data an action runs in.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  DataContext EMPTY_CONTEXT = new DataContext() {
    @Override
    public <T> T getData(DataKey<T> key) {
      return null;
    }
  };

  <T> T getData(DataKey<T> key);
}

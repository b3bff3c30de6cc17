// Stand-in for the host (the IDE platform): a typed key of data that actions ask their context for.
package com.intellij.openapi.actionSystem;

import java.util.concurrent.ConcurrentHashMap;

public final class DataKey<T> {
  private static final ConcurrentHashMap<String, DataKey<?>> ourKeys = new ConcurrentHashMap<>();
  private final String myName;

  private DataKey(String name) {
    myName = name;
  }

  @SuppressWarnings("unchecked")
  public static <T> DataKey<T> create(String name) {
    return (DataKey<T>)ourKeys.computeIfAbsent(name, DataKey::new);
  }

  public boolean is(String dataId) {
    return myName.equals(dataId);
  }

  public T getData(DataContext dataContext) {
    return dataContext.getData(this);
  }

  public String getName() {
    return myName;
  }
}

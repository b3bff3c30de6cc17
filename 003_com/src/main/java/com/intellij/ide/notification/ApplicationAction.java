package com.intellij.ide.notification;

import com.intellij.openapi.application.Application;

/** Work run against the application in the background; finish runs after it with the caller's key. */
public interface ApplicationAction {
  void performUpdate(Application application);

  default void finish(long key) {
  }
}

package com.intellij.ide.notification;

import com.intellij.openapi.application.Application;

/** Work run on the event thread once the application is ready. */
public interface ApplicationCallback {
  void run(Application application);
}

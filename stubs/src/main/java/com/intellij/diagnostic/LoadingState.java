// Stand-in for the host (the IDE platform): how far the IDE's start has come.
package com.intellij.diagnostic;

import com.intellij.openapi.application.ApplicationManager;

public enum LoadingState {
  APP_READY;

  /** The application is ready once the start has created it. */
  public boolean isOccurred() {
    return ApplicationManager.getApplication() != null;
  }
}

package com.intellij.ide.notification;

import com.intellij.ide.AppLifecycleListener;

import java.util.List;

/** Runs its runnable once the IDE frame is created. */
final class DeferredRunListener implements AppLifecycleListener {
  private final Runnable runnable;

  DeferredRunListener(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void appFrameCreated(List<String> commandLineArgs) {
    runnable.run();
  }
}

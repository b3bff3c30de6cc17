// Stand-in for the host (the IDE platform): a progress window; its listeners hear of each one created.
package com.intellij.openapi.progress.util;

import java.util.concurrent.CopyOnWriteArrayList;

public class ProgressWindow {
  private static final CopyOnWriteArrayList<Listener> ourListeners = new CopyOnWriteArrayList<>();

  public ProgressWindow() {
    for (Listener listener : ourListeners) listener.progressWindowCreated(this);
  }

  public static void addListener(Listener listener) {
    ourListeners.add(listener);
  }

  public interface Listener {
    void progressWindowCreated(ProgressWindow pw);
  }
}

// Stand-in for the host (the IDE platform): runs the registered listeners when the platform reports low memory.
package com.intellij.openapi.util;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LowMemoryWatcher {
  private static final CopyOnWriteArrayList<LowMemoryWatcher> ourWatchers = new CopyOnWriteArrayList<>();
  private final Runnable myRunnable;

  private LowMemoryWatcher(Runnable runnable) {
    myRunnable = runnable;
  }

  public static LowMemoryWatcher register(Runnable runnable) {
    LowMemoryWatcher watcher = new LowMemoryWatcher(runnable);
    ourWatchers.add(watcher);
    return watcher;
  }

  public void stop() {
    ourWatchers.remove(this);
  }

  /** Called by the platform when the heap runs low. */
  public static void onLowMemorySignalReceived() {
    for (LowMemoryWatcher watcher : ourWatchers) watcher.myRunnable.run();
  }
}

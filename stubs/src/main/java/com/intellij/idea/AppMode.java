// Stand-in for the host (the IDE platform): the mode the IDE was started in.
package com.intellij.idea;

public final class AppMode {
  private AppMode() { }

  /** Whether the IDE runs as a remote-development host; the launcher starts it as a plain IDE. */
  public static boolean isRemoteDevHost() {
    return Boolean.getBoolean("idea.remote.dev.host");
  }
}

// Stand-in for the host (the IDE platform): keeps the arguments the IDE passes on when it restarts.
package com.intellij.util;

import java.util.List;

public final class Restarter {
  private static volatile List<String> ourMainAppArgs = List.of();

  public static void setMainAppArgs(List<String> args) {
    ourMainAppArgs = List.copyOf(args);
  }

  public static List<String> getMainAppArgs() {
    return ourMainAppArgs;
  }
}

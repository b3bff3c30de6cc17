// Stand-in for the host (the IDE platform): which OS the IDE runs on.
package com.intellij.openapi.util;

public final class SystemInfo {
  public static final boolean isWindows = SystemInfoRt.isWindows;
}

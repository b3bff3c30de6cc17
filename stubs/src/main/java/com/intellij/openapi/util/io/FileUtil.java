// Stand-in for the host (the IDE platform): file operations.
package com.intellij.openapi.util.io;

import java.io.File;

public final class FileUtil {
  /** Deletes a file or a directory with all it holds; true when nothing is left. */
  public static boolean delete(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    return file.delete() || !file.exists();
  }
}

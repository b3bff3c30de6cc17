// Stand-in for the host (the IDE platform): opens a link in the system browser (printed when there is none).
package com.intellij.ide;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public final class BrowserUtil {
  public static void browse(String url) {
    if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
      System.out.println("browse: " + url);
      return;
    }
    try {
      Desktop.getDesktop().browse(URI.create(url));
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}

// Stand-in for the host (the IDE platform): the HTTP proxy settings. The stand-in host has no proxy settings
// page to edit, so nothing is changed.
package com.intellij.util.net;

import javax.swing.JComponent;

public class HttpConfigurable {
  /** Shows the proxy settings over the parent component; whether they were changed. */
  public static boolean editConfigurable(JComponent parent) {
    return false;
  }
}

package com.intellij.ide.dispatch;

import javax.swing.Icon;

/**
 * One external link a session shows: title, icon and address.
 */
public class ExternalLink {
  private final String title;
  private final Icon icon;
  private final String url;

  public ExternalLink(String title, Icon icon, String url, long key) {
    this.title = title;
    this.icon = icon;
    this.url = url;
  }
}

package com.intellij.ide.dispatch.notification;

/**
 * The links a session offers: the first and the second external link.
 */
public class LinkTarget {
  private final String firstLink;
  private final String secondLink;

  public LinkTarget(String firstLink, String secondLink) {
    this.firstLink = firstLink;
    this.secondLink = secondLink;
  }

  public String getFirstLink() {
    return firstLink;
  }

  public String getSecondLink() {
    return secondLink;
  }
}

package com.intellij.ide.dispatch.session;

/**
 * An item of a session, shown as its text.
 */
public class SessionItem {
  private final String text;

  public SessionItem(String text) {
    this.text = text;
  }

  public String asText() {
    return text;
  }
}

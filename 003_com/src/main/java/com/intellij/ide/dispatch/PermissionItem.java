package com.intellij.ide.dispatch;

/**
 * One tip of the collaboration tips session: a label and its text.
 */
public class PermissionItem {
  private final String label;
  private final String text;

  public PermissionItem(String label, String text) {
    this.label = label;
    this.text = text;
  }
}

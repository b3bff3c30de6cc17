package com.intellij.ide.d.T.d;

/** A plug-in session's notice: its text, whether it is shown, and its actions. */
public class Ww {
  private final String text;
  private final boolean shown;
  private final a[] actions;

  public Ww(String text, boolean shown, a[] actions) {
    this.text = text;
    this.shown = shown;
    this.actions = actions;
  }
}

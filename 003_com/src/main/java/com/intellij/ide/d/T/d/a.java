package com.intellij.ide.d.T.d;

import java.util.function.Consumer;

/** A labelled action of a plug-in session's notice. */
public class a {
  private final String label;
  private final Consumer<Object> action;

  public a(String label, Consumer<Object> action) {
    this.label = label;
    this.action = action;
  }
}

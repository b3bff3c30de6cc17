// Stand-in for the host (the IDE platform): the text a component shows while it is empty.
package com.intellij.util.ui;

public class StatusText {
  private String myText = "";

  public StatusText setText(String text) {
    myText = text == null ? "" : text;
    return this;
  }

  public String getText() {
    return myText;
  }
}

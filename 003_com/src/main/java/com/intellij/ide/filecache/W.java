package com.intellij.ide.filecache;

/** The token a plug-in session's transport is named by. */
public class W {
  private final String name;

  public W(short keyHigh, short keyMiddle, int keyLow, String name) {
    this.name = name;
  }
}

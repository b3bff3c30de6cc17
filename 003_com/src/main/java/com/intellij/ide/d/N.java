package com.intellij.ide.d;

/** The settings of the plug-in sessions, kept in a storage. */
public class N {
  private final Z storage;

  public N(short keyHigh, Z storage, short keyMiddle, int keyLow) {
    this.storage = storage;
  }
}

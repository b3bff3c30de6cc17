package com.intellij.ide.licensing;

/** The licence connection of the product, handing out its current licence; a session makes it over its storage. */
public class ConnectionInfo {
  private final FileStorage storage;

  public ConnectionInfo(short keyHigh, FileStorage storage, short keyMiddle, int keyLow) {
    this.storage = storage;
  }
}

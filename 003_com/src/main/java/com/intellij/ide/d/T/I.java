package com.intellij.ide.d.T;

import com.intellij.ide.filecache.W;

/** The transport configuration of the plug-in sessions: its token. */
public class I {
  private final W token;

  public I(W token, long key) {
    this.token = token;
  }
}

package com.intellij.ide.d.q;

import com.intellij.ide.d.K;

/** A plug-in session of the registry over a transport configuration. */
class dH implements K {
  private final Ww registry;
  private final com.intellij.ide.d.T.I config;

  dH(Ww registry, com.intellij.ide.d.T.I config) {
    this.registry = registry;
    this.config = config;
  }
}

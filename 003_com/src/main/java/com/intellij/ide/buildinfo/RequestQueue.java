package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;

/** The update requests of one checker, reported to its build-info listener. */
class RequestQueue {
  private final BuildInfo listener;
  private final BuildInfoSource source;

  RequestQueue(BuildInfo listener, BuildInfoSource source, long key) {
    this.listener = listener;
    this.source = source;
  }
}

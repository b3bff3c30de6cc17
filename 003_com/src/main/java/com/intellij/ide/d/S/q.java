package com.intellij.ide.d.S;

/** The handler the statistics reporter reports its sessions' events through. */
class q {
  private final N reporter;

  q(long key, N reporter) {
    this.reporter = reporter;
  }
}

package com.intellij.ide.d.q;

import com.intellij.ide.d.I;
import com.intellij.ide.d.Z;

/** The registry's delegate over its storage. */
class dd implements I {
  private final Z storage;

  dd(long key, Z storage) {
    this.storage = storage;
  }
}

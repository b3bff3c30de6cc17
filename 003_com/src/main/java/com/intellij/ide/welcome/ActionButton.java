package com.intellij.ide.welcome;

import java.util.concurrent.CompletableFuture;

/** The action a consent view completes its future with. */
class ActionButton {
  private final CompletableFuture<Object> result;

  ActionButton(CompletableFuture<Object> result, long key) {
    this.result = result;
  }
}

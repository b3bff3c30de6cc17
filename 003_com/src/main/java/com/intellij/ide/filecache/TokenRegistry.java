package com.intellij.ide.filecache;

import com.intellij.ide.model.Token;

/** The tokens of a tracing build: none otherwise. */
final class TokenRegistry {
  private static Token[] tokens;

  static Token[] current() {
    return tokens;
  }
}

package com.intellij.ide.d.T.d;

/** A subscription to an event hub; ending it removes the listener. */
@FunctionalInterface
public interface z {
  void W();
}

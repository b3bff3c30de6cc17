package com.intellij.ide.d.T;

/** Told the value of a plug-in registry's future on the event thread. */
public interface Wc {
  void W(Object value);
}

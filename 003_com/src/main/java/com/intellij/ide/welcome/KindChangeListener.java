package com.intellij.ide.welcome;

/** Told the kind of consent the consent panel now shows. */
interface KindChangeListener {
  void kindChanged(ConsentKind kind);
}

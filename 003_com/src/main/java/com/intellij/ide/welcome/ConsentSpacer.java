package com.intellij.ide.welcome;

import com.intellij.ui.components.JBBox;

/** The row the consent panel lays its consent option buttons out in. */
class ConsentSpacer extends JBBox {
  ConsentSpacer(int axis) {
    super(axis);
  }
}

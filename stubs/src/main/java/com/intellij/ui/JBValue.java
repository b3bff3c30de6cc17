// Stand-in for the host (the IDE platform): a size that scales with the UI.
package com.intellij.ui;

import com.intellij.util.ui.JBUI;

public final class JBValue {
  private final float myValue;

  public JBValue(float value) { myValue = value; }

  public float getFloat() { return JBUI.scale(myValue); }

  public int get() { return Math.round(getFloat()); }
}

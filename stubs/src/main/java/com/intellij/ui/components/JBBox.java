// Stand-in for the host (the IDE platform): a Box laid out along the given axis.
package com.intellij.ui.components;

import javax.swing.Box;

public class JBBox extends Box {
  public JBBox(int axis) {
    super(axis);
  }
}

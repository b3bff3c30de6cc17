// Stand-in for the host (the IDE platform): grid-bag constraints with defaults, advanced line by line and cell by cell.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class GridBag extends GridBagConstraints {
  private int defaultFill = NONE;
  private int defaultAnchor = CENTER;
  private double defaultWeightX;
  private final Map<Integer, Double> defaultColumnWeightX = new HashMap<>();
  private double defaultWeightY;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);
  private int defaultPaddingX;
  private boolean lineStarted;

  public GridBag setDefaultFill(int fill) {
    defaultFill = fill;
    return this;
  }

  public GridBag setDefaultAnchor(int anchor) {
    defaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultWeightX(double weight) {
    defaultWeightX = weight;
    return this;
  }

  /** The horizontal weight of the cells of one column. */
  public GridBag setDefaultWeightX(int column, double weight) {
    defaultColumnWeightX.put(column, weight);
    return this;
  }

  public GridBag setDefaultWeightY(double weight) {
    defaultWeightY = weight;
    return this;
  }

  public GridBag setDefaultInsets(Insets insets) {
    defaultInsets = insets;
    return this;
  }

  public GridBag setDefaultPaddingX(int padding) {
    defaultPaddingX = padding;
    return this;
  }

  /** The first cell of the next line, with the defaults. */
  public GridBag nextLine() {
    gridy++;
    gridx = 0;
    lineStarted = true;
    return withDefaults();
  }

  /** The next cell of the line (the first one right after {@link #nextLine()}), with the defaults. */
  public GridBag next() {
    if (lineStarted) {
      lineStarted = false;
    }
    else {
      gridx++;
    }
    return withDefaults();
  }

  private GridBag withDefaults() {
    fill = defaultFill;
    anchor = defaultAnchor;
    weightx = defaultColumnWeightX.getOrDefault(gridx, defaultWeightX);
    weighty = defaultWeightY;
    insets = (Insets) defaultInsets.clone();
    ipadx = defaultPaddingX;
    gridwidth = 1;
    return this;
  }

  public GridBag insets(int top, int left, int bottom, int right) {
    return insets(JBUI.insets(top, left, bottom, right));
  }

  public GridBag insets(Insets value) {
    insets = (Insets) value.clone();
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new Insets(JBUI.scale(top), insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, JBUI.scale(bottom), insets.right);
    return this;
  }

  public GridBag weightx(double weight) {
    weightx = weight;
    return this;
  }

  public GridBag weighty(double weight) {
    weighty = weight;
    return this;
  }

  /** The cell spans this many columns. */
  public GridBag coverLine(int columns) {
    gridwidth = columns;
    return this;
  }

  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }
}

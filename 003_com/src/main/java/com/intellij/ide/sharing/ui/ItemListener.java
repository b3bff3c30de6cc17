package com.intellij.ide.sharing.ui;

/**
 * Told when an item of a list changes.
 */
interface ItemListener {
  void notifyItemChanged(short keyHigh, short keyMid, int keyLow);
}

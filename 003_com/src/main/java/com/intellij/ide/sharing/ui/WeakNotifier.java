package com.intellij.ide.sharing.ui;

/**
 * Told to apply a changed value.
 */
interface WeakNotifier {
  void applyValue(short high, short mid, int low);
}

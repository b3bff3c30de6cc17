// Stand-in for the host (the IDE platform): installs the IDE's helpers on trees.
package com.intellij.ui

import javax.swing.JTree

class TreeUIHelper {
  /** Swing's JTree already selects the next row starting with the typed prefix: nothing to add. */
  fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}

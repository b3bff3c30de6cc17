// Stand-in for the host (the IDE platform): application UI helpers.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import javax.swing.SwingUtilities

object AppUIUtil {
  /** The fractional-metrics hint for UI text: the editor's. */
  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = UISettings.editorFractionalMetricsHint

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}

// Stand-in for the host (the IDE platform): application UI helpers.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import com.intellij.ui.scale.ScaleContext
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.SwingUtilities

object AppUIUtil {
  /** The fractional-metrics hint for UI text: the editor's. */
  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any = UISettings.editorFractionalMetricsHint

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }

  /** The application's icon at the given size: a blank square, the host's image not being shipped. */
  @JvmStatic
  fun loadApplicationIcon(context: ScaleContext, size: Int): Icon = object : Icon {
    override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
    override fun getIconWidth(): Int = (size * context.scale).toInt()
    override fun getIconHeight(): Int = (size * context.scale).toInt()
  }
}

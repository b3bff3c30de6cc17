// Stand-in for the host (the IDE platform): the user's UI settings.
package com.intellij.ide.ui

class UISettings {
  companion object {
    /** The AWT fractional-metrics hint for editor text: off unless the system property editor.fractional.metrics is true. */
    @JvmStatic
    val editorFractionalMetricsHint: Any
      get() = if (System.getProperty("editor.fractional.metrics") == "true") java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON
      else java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF

    /** Help tooltips are on unless the system property ide.help.tooltip is false. */
    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = System.getProperty("ide.help.tooltip") != "false"
  }
}

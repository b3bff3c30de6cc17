// Stand-in for the host (the IDE platform): the user's UI settings.
package com.intellij.ide.ui

class UISettings {
  companion object {
    /** Help tooltips are on unless the system property ide.help.tooltip is false. */
    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = System.getProperty("ide.help.tooltip") != "false"
  }
}

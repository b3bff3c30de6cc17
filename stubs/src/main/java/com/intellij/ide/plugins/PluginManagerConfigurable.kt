// Stand-in for the host (the IDE platform): the Plugins page of Settings, listing the installed plug-ins.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable
import javax.swing.JComponent
import javax.swing.JLabel

class PluginManagerConfigurable : Configurable {
  override fun getDisplayName(): String = "Plugins"

  override fun createComponent(): JComponent = JLabel(getDisplayName())

  override fun isModified(): Boolean = false

  override fun apply() {}
}

// Stand-in for the host (the IDE platform): shows Settings pages. There is no IDE window here: a page is
// created and reset as the dialog would, and the dialog counts as cancelled.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

open class ShowSettingsUtil {
  /** Shows [configurable] alone; true when the user applied it. */
  open fun editConfigurable(project: Project?, configurable: Configurable): Boolean {
    configurable.createComponent()
    configurable.reset()
    return false
  }

  open fun showSettingsDialog(project: Project?, vararg groups: ConfigurableGroup) {
    groups.flatMap { it.configurables }.forEach { editConfigurable(project, it) }
  }

  companion object {
    private val instance = ShowSettingsUtil()

    @JvmStatic
    fun getInstance(): ShowSettingsUtil = instance
  }
}

// Stand-in for the host (the IDE platform): the tree of Settings pages; a page knows its project only if it belongs to one.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project

object SettingsTreeView {
  /** The project [configurable] belongs to: [project] when given, else none known here. */
  @JvmStatic
  fun prepareProject(project: Project?, configurable: Configurable): Project? = project
}

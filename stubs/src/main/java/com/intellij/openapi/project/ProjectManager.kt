// Stand-in for the host (the IDE platform): the open projects (the stand-in host opens no project frames);
// the default project holds default settings.
package com.intellij.openapi.project

import com.intellij.openapi.project.impl.ProjectImpl
import java.nio.file.Path

open class ProjectManager {
  val defaultProject: Project by lazy { ProjectImpl(Path.of(System.getProperty("user.home"))) }

  fun getOpenProjects(): Array<Project> = emptyArray()

  companion object {
    private val instance = ProjectManager()

    @JvmStatic
    fun getInstance(): ProjectManager = instance
  }
}

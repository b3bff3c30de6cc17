// Stand-in for the host (the IDE platform): the id a project is known by on both sides of a split IDE.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val value: String)

/** The project's id, made of its name and base path. */
fun Project.projectId(): ProjectId = ProjectId("$name@$basePath")

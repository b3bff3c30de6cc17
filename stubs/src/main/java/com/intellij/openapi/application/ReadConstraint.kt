// Stand-in for the host (the IDE platform): read actions that wait for a constraint; documents count as committed here.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project

class ReadConstraint private constructor() {
  companion object {
    @JvmStatic fun withDocumentsCommitted(project: Project): ReadConstraint = ReadConstraint()
  }
}

suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = action()

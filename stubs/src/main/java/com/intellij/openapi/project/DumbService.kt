// Stand-in for the host (the IDE platform): indexing ("dumb") mode of a project; no indexing runs here.
package com.intellij.openapi.project

class DumbService {
  @Volatile
  var isDumb: Boolean = false

  /** Whether [action] may run now: always outside indexing, else only if it is index-independent. */
  fun isUsableInCurrentContext(action: Any?): Boolean = !isDumb

  companion object {
    @JvmStatic fun getInstance(project: Project): DumbService = project.getService(DumbService::class.java)
  }
}

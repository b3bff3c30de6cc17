package com.intellij.cwm.plugin.join

import com.intellij.openapi.project.Project

/** The project's current join link: the session it opened and the data it was made from. */
class BackendJoinLinkManager(private val project: Project) {
  @Volatile
  var currentSessionId: String? = null

  @Volatile
  var joinLinkData: Any? = null

  companion object {
    @JvmStatic
    fun getInstance(project: Project): BackendJoinLinkManager = project.getService(BackendJoinLinkManager::class.java)
  }
}

// Stand-in for the host (the IDE platform): the call that asks the backend for a plug-in's modules.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.extensions.PluginId

interface RdLanguageSplitRpc {
  suspend fun getModulesInfo(pluginId: String): ModulesInfo

  companion object {
    /** The backend runs in this process: it lists the plug-in's modules as the backend side. */
    fun getInstance(): RdLanguageSplitRpc = object : RdLanguageSplitRpc {
      override suspend fun getModulesInfo(pluginId: String): ModulesInfo =
        RdLanguageSplitHelper(ModuleType.BE).collectModulesInfo(object : IdeaPluginDescriptor {
          override fun getPluginId(): PluginId = PluginId.getId(pluginId)
        })
    }
  }
}

package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RemoteSettingsSessionKey
import com.jetbrains.codeWithMe.model.remoteSettingsModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rdclient.client.protocol
import java.util.WeakHashMap

/** Finds the host's Settings pages the session offers for a project. */
class ThinClientRemoteSettingsConfigurationGroupsHelper(private val session: ClientAppSession) {
  /** The page [id] of the host's Settings session for [project], or null if it offers none such. */
  fun getConfigurableFromId(project: Project?, id: String): Configurable? {
    val key = RemoteSettingsSessionKey(project?.rdProjectId)
    val settingsSession = session.protocol.remoteSettingsModel.remoteSettingsSessions[key] ?: return null
    val info = settingsSession.configurablesInfos.firstOrNull { it.id == id } ?: return null
    return ThinClientRemoteConfigurable(settingsSession, session, info)
  }

  companion object {
    private val helpers = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      synchronized(helpers) { helpers.getOrPut(session) { ThinClientRemoteSettingsConfigurationGroupsHelper(session) } }
  }
}

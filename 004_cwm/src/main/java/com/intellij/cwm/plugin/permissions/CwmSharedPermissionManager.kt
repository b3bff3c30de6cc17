package com.intellij.cwm.plugin.permissions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** What each client of the project may do, by permission name. */
class CwmSharedPermissionManager(private val project: Project) {
  private val models = ConcurrentHashMap<ClientId, ClientPermissionModel>()

  fun getClientPermissionModel(session: ClientProjectSession): ClientPermissionModel =
    models.computeIfAbsent(session.clientId) { ClientPermissionModel() }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): CwmSharedPermissionManager = project.getService(CwmSharedPermissionManager::class.java)
  }
}

/** A client's permissions: each granted permission with its level. */
class ClientPermissionModel {
  val permissions: MutableMap<String, String> = ConcurrentHashMap()
}

/** The permissions as usage statistics report them. */
fun ClientPermissionModel.toStatisticsData(): Map<String, String> = permissions.toSortedMap()

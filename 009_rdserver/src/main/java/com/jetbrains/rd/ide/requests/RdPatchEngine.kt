package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdPatchItem
import kotlinx.coroutines.CompletableDeferred

/**
 * Collects the changes of one client session into patch sessions: a session opens, changes are pushed
 * into it, and it completes when closed.
 */
open class RdPatchEngine {
  class PatchSession(val name: String) {
    val changes = ArrayList<RdPatchItem>()
    private val completed = CompletableDeferred<Unit>()

    fun pushChange(item: RdPatchItem) {
      synchronized(changes) { changes.add(item) }
    }

    internal fun complete() = completed.complete(Unit)

    suspend fun awaitCompleted() = completed.await()
  }

  /** What [openAccumulatingSession] hands back: the session it opened. */
  class SessionHandle(val session: PatchSession)

  @Volatile
  private var currentSession: PatchSession? = null

  fun getCurrentSession(): PatchSession? = currentSession

  fun openAccumulatingSession(explicitCall: Boolean, name: String, session: ClientAppSession): SessionHandle =
    SessionHandle(currentSession ?: PatchSession(name).also { currentSession = it })

  fun getCurrentChangeScope(): PatchSession = checkNotNull(currentSession) { "No patch session is open" }

  fun closeCurrentSession(name: String) {
    currentSession?.complete()
    currentSession = null
  }
}

package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime

/** Holds back markup updates to a client while some work (a patch session, say) runs. */
class BackendMarkupSuppressors {
  class Suppressor {
    private val reasons = ArrayList<String>()

    val isSuppressed: Boolean get() = synchronized(reasons) { reasons.isNotEmpty() }

    fun suppress(lifetime: Lifetime, reason: String) {
      synchronized(reasons) { reasons.add(reason) }
      lifetime.onTermination { synchronized(reasons) { reasons.remove(reason) } }
    }
  }

  private val globalSuppressor = Suppressor()

  fun getGlobalSuppressor(): Suppressor = globalSuppressor

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.service()
  }
}

// Stand-in for the host (the IDE platform): the id of the client (local or remote) that code runs for.
package com.intellij.codeWithMe

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    @JvmStatic val localId: ClientId = ClientId("Host")

    private val currentId = ThreadLocal.withInitial { localId }

    /** The client the current thread works for; the local one unless set. */
    @JvmStatic val current: ClientId get() = currentId.get()

    @JvmStatic val currentOrNull: ClientId? get() = currentId.get()

    /** Runs [action] for [clientId]. */
    @JvmStatic
    fun <T> withExplicitClientId(clientId: ClientId, action: () -> T): T {
      val outer = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(outer)
      }
    }

    @JvmStatic
    fun <T> withClientId(clientId: ClientId?, action: () -> T): T = withExplicitClientId(clientId ?: localId, action)

    /** A coroutine context carrying the current client id. */
    @JvmStatic fun coroutineContext(): CoroutineContext = Element(current)
  }

  class Element(val clientId: ClientId) : AbstractCoroutineContextElement(Element) {
    companion object Key : CoroutineContext.Key<Element>
  }
}

/** A coroutine context carrying this client id. */
fun ClientId.asContextElement(): CoroutineContext = ClientId.Element(this)

// Stand-in for the host (the IDE platform): the id of the client (local or remote) that code runs for.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    @JvmStatic val localId: ClientId = ClientId("Host")

    private val currentId = ThreadLocal.withInitial { localId }

    /** The client the current thread works for; the local one unless set. */
    @JvmStatic val current: ClientId get() = currentId.get()
  }
}

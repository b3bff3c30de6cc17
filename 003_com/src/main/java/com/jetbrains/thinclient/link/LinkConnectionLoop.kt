package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.backend.ConnectionInfo
import com.jetbrains.thinclient.connection.event.ConnectionSession
import com.jetbrains.thinclient.connection.event.watchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.net.URI

/** What the link loop is told: connect to a link, or drop the connection. */
sealed interface ValueHolder

/** Connects this client, as [userName], to the links it is told of, one connection at a time, while [lifetime] lives. */
class LinkConnectionLoop(internal val lifetime: LifetimeDefinition, val userName: String?) {
  /** Drop the current connection. */
  object Disconnect : ValueHolder

  /** Connect to [url]. */
  class NewConnection(val url: URI) : ValueHolder

  /** A connection the loop runs: the flow of its link and the job that runs it. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionInfo>, val job: Job)

  /** Ends the loop, and what runs in its lifetime. */
  fun terminate() {
    lifetime.terminate()
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

/** What the connection flow for a link is run with. */
class ConnectionFlowArguments(val userName: String?, val url: URI)

/**
 * Runs the connection [session] that [loop] made for the link in [urlFlow], in a lifetime nested in the loop's, until
 * its process is cancelled (a disconnect, or the loop's scope ending): the session's state watcher brings it up.
 */
internal suspend fun trackConnection(loop: LinkConnectionLoop, urlFlow: StateFlow<ConnectionInfo>, session: ConnectionSession) {
  val lifetime = loop.lifetime.createNested()
  try {
    coroutineScope { session.watchState(this, lifetime, urlFlow) }
  }
  finally {
    lifetime.terminate()
  }
}

/** How the link of the current remote-development connection was opened, for the usage statistics; null while unknown. */
@Volatile
var remDevLinkFlowType: String? = null

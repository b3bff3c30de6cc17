package com.jetbrains.thinclient.diagnostics

/**
 * Network latency between the thin client and the host, as the gateway reports it.
 */
sealed class ThinClientNetworkLatency {
  object NotInitialized : ThinClientNetworkLatency()
  object NoConnectionToHost : ThinClientNetworkLatency()
  data class Connected(val latency: Int) : ThinClientNetworkLatency()
  /** The gateway reported [lastLatency] and nothing since, for longer than the ping timeout. */
  data class NoValueFromGateway(val lastLatency: Int) : ThinClientNetworkLatency()
}

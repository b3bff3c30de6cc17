package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.settings.timeouts.TimeoutSettings

import kotlinx.coroutines.delay

/**
 * Tracks reported ping info from the gateway.
 */
class NetworkLatencyTracker(connectionLifetime: Lifetime) {
  /**
   * Each new report cancels the pending stale-status check of the previous one.
   */
  private val staleStatusCheckLifetimes = SequentialLifetimes(connectionLifetime)
  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  /**
   * Receives ping from the gateway and, more importantly, unsets the condition if the gateway
   * isn't updating us.
   */
  fun reportNetworkLatency(latency: Int) {
    val lifetime = staleStatusCheckLifetimes.next()

    if (latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
    } else {
      _networkLatency.value = ThinClientNetworkLatency.Connected(latency)

      // If the gateway stops updating us, report that no value came from it after the timeout
      lifetime.launchBackground {
        delay(TimeoutSettings.instance.pingTimeout().value())

        _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
      }
    }
  }
}

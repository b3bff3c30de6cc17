package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.Lifetime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class NetworkLatencyTrackerTest {
  @Test
  fun `a report is marked stale after the ping timeout unless a newer one comes`() {
    System.setProperty("thinclient.timeouts.ping", "200")
    val connection = Lifetime.Eternal.createNested()
    val tracker = NetworkLatencyTracker(connection)
    assertEquals(ThinClientNetworkLatency.NotInitialized, tracker.networkLatency.value)

    tracker.reportNetworkLatency(40)
    Thread.sleep(120)
    tracker.reportNetworkLatency(55)
    Thread.sleep(120)
    assertEquals(ThinClientNetworkLatency.Connected(55), tracker.networkLatency.value)
    Thread.sleep(300)
    assertEquals(ThinClientNetworkLatency.NoValueFromGateway(55), tracker.networkLatency.value)

    tracker.reportNetworkLatency(-1)
    assertEquals(ThinClientNetworkLatency.NoConnectionToHost, tracker.networkLatency.value)
    connection.terminate()
  }
}

package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.platform.split.connection.state.mapWireState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionStateTest {
  @Test
  fun `property notifies changes, maps them to state kinds and stops once closed`() {
    val property = ObservableProperty()
    val seen = ArrayList<ConnectionStateKind>()
    val lifetime = LifetimeDefinition()
    property.advise(lifetime) { seen += mapWireState(it) }
    property.set(ConnectedState)
    assertTrue(property.setIfChanged(Closed))
    assertFalse(property.setIfChanged(ConnectedState))
    property.set(Closed)
    lifetime.terminate()
    property.reset()
    property.set(ConnectedState)
    assertEquals(listOf(ConnectionStateKind.NotConnected, ConnectionStateKind.Connected, ConnectionStateKind.Closed), seen)
  }

  @Test
  fun `failed and declined states keep their cause`() {
    assertEquals(ConnectionStateKind.Faulted("refused"), mapWireState(FailedState(java.io.IOException("refused"))))
    assertEquals(ConnectionStateKind.Declined(ConnectionDeclineReason.HostExit),
                 mapWireState(ConnectionSupervisor(ConnectionDeclineReason.HostExit)))
  }
}

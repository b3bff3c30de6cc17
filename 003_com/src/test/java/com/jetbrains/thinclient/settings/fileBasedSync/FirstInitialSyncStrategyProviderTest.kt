package com.jetbrains.thinclient.settings.fileBasedSync

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FirstInitialSyncStrategyProviderTest {
  private fun strategy(local: String, remote: String) =
    FirstInitialSyncStrategyProvider.getStrategy(SettingsFileSnapshot(local.toByteArray(), remote.toByteArray()))

  @Test
  fun `the first sync copies towards the empty side and leaves differing contents to the user`() {
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("a", "a"))
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, strategy("a", ""))
    assertEquals(InitialSyncStrategy.COPY_TO_FRONTEND, strategy("", "b"))
    assertEquals(InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION, strategy("a", "b"))
  }
}

package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CwmHostBalloonIdsHolderTest {
  @Test
  fun namesTheIdOfEveryHostNotification() {
    assertEquals(CWMHostNotifications.DisplayId.values().map { it.value }, CwmHostBalloonIdsHolder().getBalloonIds())
  }
}

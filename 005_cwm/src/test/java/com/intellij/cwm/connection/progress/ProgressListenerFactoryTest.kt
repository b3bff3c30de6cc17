package com.intellij.cwm.connection.progress

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.jetbrains.codeWithMe.model.ClientInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ProgressListenerFactoryTest {
  @Test
  fun listenerHandsTheUsersOfBothEndsToTheDialog() {
    val dialog = CWMConnectionProgressDialog(CoroutineScope(Dispatchers.Unconfined))
    val listener = create(dialog)
    listener.onResponse(null)
    listener.onUserInfos(ClientInfo("guest-1", "Ann"), null)
    assertEquals("Ann", dialog.localUser?.name)
    assertEquals("guest-1", dialog.localUser?.clientId)
    assertNull(dialog.remoteUser)
  }
}

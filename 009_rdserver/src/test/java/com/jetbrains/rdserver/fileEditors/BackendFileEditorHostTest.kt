package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendFileEditorHostTest {
  private class Editor : FileEditor, UserDataHolder by UserDataHolderBase()

  @Test
  fun `an editor belongs to the client that opened it, else to the local one`() {
    val guest = ClientId("guest-1")
    val guestEditor = Editor().also { ClientFileEditorManager(guest).assignClientId(it) }
    assertEquals(guest, getClientIdByFileEditor(guestEditor))
    assertEquals(ClientId.localId, getClientIdByFileEditor(Editor()))
  }
}

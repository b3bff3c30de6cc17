// Stand-in for the host (the IDE platform): the file editors of one client; knows which client an
// editor was opened for.
package com.intellij.openapi.fileEditor

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.util.Key

class ClientFileEditorManager(val clientId: ClientId) {
  /** Marks [editor] as opened by this manager's client. */
  fun assignClientId(editor: FileEditor) {
    editor.putUserData(CLIENT_ID, clientId)
  }

  companion object {
    private val CLIENT_ID = Key.create<ClientId>("file.editor.client.id")

    /** The client the editor was opened for, null for editors no client manager opened. */
    @JvmStatic
    fun getClientId(editor: FileEditor): ClientId? = editor.getUserData(CLIENT_ID)
  }
}

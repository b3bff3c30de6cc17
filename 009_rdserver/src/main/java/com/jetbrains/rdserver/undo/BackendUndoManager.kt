package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** The backend's undo manager: knows whether an undo or redo, or a client's request, is being processed. */
class BackendUndoManager : UndoManager() {
  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  @Volatile
  override var isUndoInProgress: Boolean = false

  @Volatile
  override var isRedoInProgress: Boolean = false

  /** The file of [docRef], as [session] knows it. */
  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = docRef.file?.bind(session)
}

package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime

private val SYNCHRONIZER = Key.create<BackendFileEditorSynchronizer>("backend.file.editor.synchronizer")

/** The file editors of one client's project session. */
class BackendFileEditorHost(val session: ClientProjectSession) {
  companion object {
    fun setSynchronizer(editor: FileEditor, synchronizer: BackendFileEditorSynchronizer) {
      editor.putUserData(SYNCHRONIZER, synchronizer)
    }
  }
}

/** Keeps a backend editor tied to its client model until [lifetime] ends. */
class BackendFileEditorSynchronizer(val session: ClientProjectSession, val editor: FileEditor, val id: RdFileEditorId,
                                    val model: FileEditorModel, lifetime: Lifetime) {
  init {
    lifetime.onTermination { if (editor.getUserData(SYNCHRONIZER) === this) editor.putUserData(SYNCHRONIZER, null) }
  }
}

package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.util.Key
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.OpenWithFocusRequest
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime

private val SYNCHRONIZER = Key.create<BackendFileEditorSynchronizer>("backend.file.editor.synchronizer")

/** The file editors of one client's project session. */
class BackendFileEditorHost(val session: ClientProjectSession) {
  /** The client model of [editor], made by the first model creator that accepts [file]; the editor keeps it in sync. */
  suspend fun createEditorModelAsync(fileEditorId: RdFileEditorId, file: VirtualFile, provider: FileEditorProvider, editorLifetime: Lifetime,
                                     editorWithProvider: FileEditorWithProvider, editor: FileEditor): FileEditorIdAndModel =
    BackendFileEditorHostCreateEditorModelAsync(fileEditorId, this, file, provider, editorLifetime, editorWithProvider, editor)()

  /** Asks the client to open [model]'s editors as [openRequest] says. */
  suspend fun requestEditorOpeningOnClientAsync(model: FileEditorCompositeModel, openRequest: OpenWithFocusRequest) =
    BackendFileEditorHostRequestEditorOpeningOnClientAsync(model, openRequest)()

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

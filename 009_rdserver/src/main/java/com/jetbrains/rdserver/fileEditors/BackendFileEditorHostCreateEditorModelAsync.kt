package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.FileEditorIdAndModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendFileEditorHostCreateEditorModelAsync(
  private val fileEditorId: RdFileEditorId,
  private val host: BackendFileEditorHost,
  private val file: VirtualFile,
  private val provider: FileEditorProvider,
  private val editorLifetime: Lifetime,
  private val editorWithProvider: FileEditorWithProvider,
  private val editor: FileEditor,
) {
  suspend operator fun invoke(): FileEditorIdAndModel {
    val creator = BackendFileEditorModelCreator.EP.findFirstSafe { it.accept(host.session, file, provider) }!!
    val model = writeIntentReadAction {
      creator.createModel(host.session, editorLifetime, editorWithProvider).also { model ->
        val synchronizer = BackendFileEditorSynchronizer(host.session, editor, fileEditorId, model, editorLifetime)
        BackendFileEditorHost.setSynchronizer(editor, synchronizer)
      }
    }
    return FileEditorIdAndModel(fileEditorId, model)
  }
}

package com.jetbrains.rdserver.fileEditors

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorWithProvider
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.FileEditorModel
import com.jetbrains.rd.ide.model.OpenWithFocusRequest
import com.jetbrains.rd.ide.model.ProjectModel
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BackendFileEditorHostTest {
  private class Editor : FileEditor, UserDataHolder by UserDataHolderBase()

  private class File(private val name: String) : VirtualFile() {
    override fun getName() = name
    override fun getParent(): VirtualFile? = null
  }

  private class Provider : FileEditorProvider {
    override fun accept(project: Project, file: VirtualFile) = true
    override fun createEditor(project: Project, file: VirtualFile): FileEditor = Editor()
    override fun getEditorTypeId() = "text"
  }

  // makes a model only for files with its extension
  private class Creator(private val extension: String) : BackendFileEditorModelCreator {
    override fun accept(session: ClientProjectSession, file: VirtualFile, provider: FileEditorProvider) = file.name.endsWith(extension)
    override fun createModel(session: ClientProjectSession, lifetime: Lifetime, editorWithProvider: FileEditorWithProvider) =
      FileEditorModel(extension + ":" + editorWithProvider.provider.editorTypeId)
  }

  @Test
  fun `an editor belongs to the client that opened it, else to the local one`() {
    val guest = ClientId("guest-1")
    val guestEditor = Editor().also { ClientFileEditorManager(guest).assignClientId(it) }
    assertEquals(guest, getClientIdByFileEditor(guestEditor))
    assertEquals(ClientId.localId, getClientIdByFileEditor(Editor()))
  }

  @Test
  fun `the first creator that accepts the file makes the editor's model, and the client is asked to open it`() = runBlocking {
    BackendFileEditorModelCreator.EP.registerExtension(Creator(".md"))
    BackendFileEditorModelCreator.EP.registerExtension(Creator(".kt"))
    val session = RemoteProjectSessionImpl(ProjectImpl(Path.of(".")), ProjectModel(), RemoteAppSessionImpl(Protocol()))
    val host = BackendFileEditorHost(session)
    val provider = Provider()
    val editor = Editor()
    val created = host.createEditorModelAsync(RdFileEditorId(7), File("Main.kt"), provider, LifetimeDefinition(),
                                              FileEditorWithProvider(editor, provider), editor)
    assertEquals(RdFileEditorId(7), created.id)
    assertEquals(".kt:text", created.model.editorTypeId)

    val composite = FileEditorCompositeModel()
    host.requestEditorOpeningOnClientAsync(composite, OpenWithFocusRequest(true))
    assertEquals(OpenWithFocusRequest(true), composite.openWithFocus.value)
  }
}

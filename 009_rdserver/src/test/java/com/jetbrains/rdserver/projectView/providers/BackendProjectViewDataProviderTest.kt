package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.jetbrains.rd.ide.model.ProjectModel
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BackendProjectViewDataProviderTest {
  private val project = ProjectImpl(Path.of("."))
  private val session = RemoteProjectSessionImpl(project, ProjectModel(), RemoteAppSessionImpl(Protocol()))

  private class File(private val name: String, private val parent: VirtualFile?) : VirtualFile() {
    override fun getName() = name
    override fun getParent() = parent
  }

  private class Node(project: Project, value: Any) : ProjectViewNode<Any>(project, value)

  private val srcFile = File("src", null)
  private val src = object : PsiDirectory {
    override val project: Project get() = this@BackendProjectViewDataProviderTest.project
    override val containingFile: PsiFile? get() = null
    override val virtualFile: VirtualFile get() = srcFile
  }
  private val mainFile = File("Main.kt", srcFile)
  private val main = object : PsiFile {
    override val project: Project get() = this@BackendProjectViewDataProviderTest.project
    override val containingFile: PsiFile get() = this
    override val virtualFile: VirtualFile get() = mainFile
    override val containingDirectory: PsiDirectory get() = src
  }

  private fun collect(vararg selected: Any): Map<DataKey<*>, () -> Any?> {
    val data = HashMap<DataKey<*>, () -> Any?>()
    val sink = object : DataSink {
      override fun <T : Any> set(key: DataKey<T>, data: T?) { data.let { value -> dataOf(key, { value }) } }
      override fun <T : Any> lazy(key: DataKey<T>, data: () -> T?) = dataOf(key, data)
      override fun <T : Any> lazyNull(key: DataKey<T>) = dataOf(key) { null }
      private fun dataOf(key: DataKey<*>, value: () -> Any?) { data.putIfAbsent(key, value) }
    }
    val snapshot = object : DataSnapshot {
      @Suppress("UNCHECKED_CAST")
      override fun <T> get(key: DataKey<T>): T? = when (key) {
        BackendDataKeys.PROJECT_SESSION -> session as T
        BackendDataKeys.PROJECT_VIEW_SELECTION -> BackendProjectViewSelection(selected.map { Node(project, it) }) as T
        else -> null
      }
    }
    BackendProjectViewDataProvider().dataSnapshot(sink, snapshot)
    return data
  }

  @Test
  fun `project view selection gives PSI, files and modules, and edit providers only with write access`() {
    val data = collect(main)
    assertSame(main, data[LangDataKeys.PSI_ELEMENT]!!())
    assertSame(mainFile, data[CommonDataKeys.VIRTUAL_FILE]!!())
    assertSame(src, data[LangDataKeys.PASTE_TARGET_PSI_ELEMENT]!!())
    assertEquals(main, (data[PlatformCoreDataKeys.SELECTED_ITEM]!!() as Node).value)
    assertArrayEquals(arrayOf(src), (data[LangDataKeys.IDE_VIEW]!!() as com.intellij.ide.IdeView).getDirectories())
    assertNull(data[PlatformDataKeys.COPY_PROVIDER]!!())
    assertNull(data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER]!!())

    val module = Module("app", "app.iml", listOf(srcFile))
    ModuleManager.getInstance(project).modules.add(module)
    assertSame(module, data[PlatformCoreDataKeys.MODULE]!!())
    assertSame(module, collect(src)[LangDataKeys.MODULE_CONTEXT]!!())
    assertEquals(0, (data[ModuleGroup.ARRAY_DATA_KEY]!!() as Array<*>).size)
    val group = ModuleGroup(listOf("tools"))
    assertArrayEquals(arrayOf(group), collect(group)[ModuleGroup.ARRAY_DATA_KEY]!!() as Array<*>)

    ClientPermissionManager.getInstance(session).fileWriteAccess = true
    val writable = collect(main)
    val context = object : DataContext { override fun <T> getData(key: DataKey<T>): T? = null }
    assertTrue((writable[PlatformDataKeys.COPY_PROVIDER]!!() as com.intellij.ide.CopyProvider).isCopyEnabled(context))
    assertSame(BackendProjectViewDeleteElementProvider, writable[PlatformDataKeys.DELETE_ELEMENT_PROVIDER]!!())
    assertSame(ModuleDeleteProvider.getInstance(), collect(src)[PlatformDataKeys.DELETE_ELEMENT_PROVIDER]!!())
  }
}

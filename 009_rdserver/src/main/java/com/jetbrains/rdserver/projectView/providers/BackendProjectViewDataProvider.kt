package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {
  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    val projectSession = snapshot.get(BackendDataKeys.PROJECT_SESSION) ?: return
    val selection = snapshot.get(BackendDataKeys.PROJECT_VIEW_SELECTION) ?: return
    val selectedNodes: List<ProjectViewNode<*>>? = selection.getNodes(projectSession)
      .filterIsInstance<ProjectViewNode<*>>()
      .takeIf { it.isNotEmpty() }
    val project = projectSession.project

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    val delegator = object : CopyPasteDelegator(project, JPanel()) {
      override fun getSelectedElements(dataContext: DataContext): Array<PsiFileSystemItem> {
        return psiItems(selectedNodes, this@BackendProjectViewDataProvider)?.toTypedArray() ?: emptyArray()
      }
    }

    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems(selectedNodes, this@BackendProjectViewDataProvider) }
    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(projectSession) { delegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(projectSession) { delegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(projectSession) { delegator.pasteProvider }
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions(projectSession) { deleteProviderFor(projectSession, this@BackendProjectViewDataProvider, selectedNodes) }

    val singleSelection = selectedNodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = singleSelection
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) { selectedNodes?.toTypedArray() as Array<Navigatable>? }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) { psiItems(selectedNodes, this)?.map { it.virtualFile }?.toTypedArray() }
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) { psiItems(selectedNodes, this)?.firstOrNull()?.virtualFile }

    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) { selectedNodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray() }
    sink.lazy(LangDataKeys.PSI_ELEMENT) { selectedNodes?.firstNotNullOfOrNull { it.value as? PsiElement } }

    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      val elements = psiItems(selectedNodes, this) ?: return@lazy null
      elements.filterIsInstance<PsiDirectory>().firstOrNull() ?: elements.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }

    sink.lazy(PlatformCoreDataKeys.MODULE) { psiItems(selectedNodes, this)?.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }?.distinct()?.singleOrNull() }
    sink.lazy(LangDataKeys.MODULE_CONTEXT) { selectedNodes?.singleOrNull()?.let { moduleContext(project, it.value) } }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) { moduleContexts(project, selectedNodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray()).toTypedArray() }
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) { selectedNodes?.mapNotNull { it.value as? ModuleGroup }?.toTypedArray() }
  }

  private fun <T> withCheckingPermissions(projectSession: ClientProjectSession, getter: () -> T?): T? {
    return if (ClientPermissionManager.getInstance(projectSession).hasFileWriteAccess()) {
      getter()
    }
    else null
  }

  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    return psiItems
      .filterIsInstance<PsiDirectory>()
      .mapNotNull { directory ->
        ProjectRootsUtil.findUnloadedModuleByContentRoot(directory.virtualFile, project)
          ?.let { unloadedModuleName -> ModuleManager.getInstance(project).getUnloadedModuleDescription(unloadedModuleName) }
      }
  }

  companion object {
    private fun psiItems(nodes: List<ProjectViewNode<*>>?, provider: BackendProjectViewDataProvider): List<PsiFileSystemItem>? {
      return nodes?.mapNotNull { provider.findPsiFileSystemItem(it) }?.takeIf { it.isNotEmpty() }
    }

    private fun deleteProviderFor(
      projectSession: ClientProjectSession,
      provider: BackendProjectViewDataProvider,
      nodes: List<ProjectViewNode<*>>?,
    ): DeleteProvider {
      val psiItems = psiItems(nodes, provider) ?: emptyList()
      val moduleContexts = moduleContexts(projectSession.project, psiItems.toTypedArray())
      val unloadedModules = provider.getUnloadedModules(projectSession.project, psiItems)

      return if (moduleContexts.isNotEmpty() || unloadedModules.isNotEmpty()) {
        ModuleDeleteProvider.getInstance()
      }
      else BackendProjectViewDeleteElementProvider
    }
  }

  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    return node.value as? PsiFileSystemItem ?: (node.value as? PsiElement)?.containingFile ?: (node as? ProjectViewNode<*>)?.virtualFile?.let { PsiUtilCore.findFileSystemItem(node.project, it) }
  }
}

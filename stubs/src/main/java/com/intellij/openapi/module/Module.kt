// Stand-in for the host (the IDE platform): modules of a project, with their content roots.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFileSystemItem

class Module(val name: String, val moduleFilePath: String, val contentRoots: List<VirtualFile>)

class UnloadedModuleDescription(val name: String, val contentRoots: List<VirtualFile>)

class ModuleManager {
  val modules = ArrayList<Module>()
  val unloadedModuleDescriptions = ArrayList<UnloadedModuleDescription>()

  fun getUnloadedModuleDescription(moduleName: String): UnloadedModuleDescription? =
    unloadedModuleDescriptions.firstOrNull { it.name == moduleName }

  companion object {
    @JvmStatic fun getInstance(project: Project): ModuleManager = project.getService(ModuleManager::class.java)
  }
}

object ModuleUtilCore {
  /** The module whose content holds the element's file. */
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? {
    var file = ((element as? PsiFileSystemItem) ?: element.containingFile)?.virtualFile
    val project = element.project
    while (file != null) {
      ModuleManager.getInstance(project).modules.firstOrNull { file in it.contentRoots }?.let { return it }
      file = file.parent
    }
    return null
  }
}

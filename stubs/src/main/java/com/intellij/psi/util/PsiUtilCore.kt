// Stand-in for the host (the IDE platform): finds the PSI of a virtual file through the project's PsiManager service.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFileSystemItem

object PsiUtilCore {
  /** Looks files up in the PSI known to the project; none is known unless registered. */
  class PsiManager {
    val items = HashMap<VirtualFile, PsiFileSystemItem>()
  }

  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile?): PsiFileSystemItem? =
    if (project == null || file == null) null else project.getService(PsiManager::class.java).items[file]
}

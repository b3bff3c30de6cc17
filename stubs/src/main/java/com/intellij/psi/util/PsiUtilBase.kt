// Stand-in for the host (the IDE platform): the PSI file an editor shows, through the project's PsiManager service.
package com.intellij.psi.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

object PsiUtilBase {
  @JvmStatic
  fun getPsiFileInEditor(editor: Editor, project: Project): PsiFile? {
    val file = FileDocumentManager.getInstance().getFile(editor.document) ?: return null
    return PsiUtilCore.findFileSystemItem(project, file) as? PsiFile
  }
}

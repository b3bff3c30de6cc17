// Stand-in for the host (the IDE platform): clipboard and delete providers, and the view new elements are created in.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.psi.PsiDirectory

interface CopyProvider {
  fun isCopyEnabled(dataContext: DataContext): Boolean
}

interface CutProvider {
  fun isCutEnabled(dataContext: DataContext): Boolean
}

interface PasteProvider {
  fun isPasteEnabled(dataContext: DataContext): Boolean
}

interface DeleteProvider {
  fun canDeleteElement(dataContext: DataContext): Boolean
}

interface IdeView {
  fun getDirectories(): Array<PsiDirectory>
}

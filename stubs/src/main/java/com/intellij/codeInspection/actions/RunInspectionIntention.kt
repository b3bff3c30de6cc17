// Stand-in for the host (the IDE platform): the intention that runs an inspection over a scope (engine not rebuilt).
package com.intellij.codeInspection.actions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

class RunInspectionIntention(private val inspectionName: String) : IntentionAction {
  override val text: String get() = "Run inspection '$inspectionName'"

  /** The inspection engine is not rebuilt: there is nothing to run. */
  override fun invoke(project: Project, editor: Editor?, file: PsiFile) {}
}

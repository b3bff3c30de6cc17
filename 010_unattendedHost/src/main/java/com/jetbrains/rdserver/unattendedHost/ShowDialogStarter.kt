package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModernApplicationStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the dialog of the running IDE that a command line names (its second argument). */
internal class ShowDialogStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    processExternalCommandLine(args, null)
  }

  override fun canProcessExternalCommandLine(): Boolean = true

  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    ShowDialogStarterProcessExternalCommandLine2(args.getOrNull(1), this)()

  /** Performs the registered action [actionId] on the EDT, as a click on it would. */
  suspend fun invokeAction(actionId: String) {
    val action = ActionManager.getInstance().getAction(actionId) ?: throw IllegalStateException("No action with id $actionId")
    withContext(Dispatchers.EDT) {
      val event = AnActionEvent(action.templatePresentation.clone(), COMMAND_NAME)
      action.update(event)
      if (event.presentation.isEnabled) action.actionPerformed(event)
    }
  }

  companion object {
    const val COMMAND_NAME: String = "showDialog"
  }
}

// Stand-in for the host (the IDE platform): the command executor. The editing engine is not rebuilt:
// an error command reports its message, every other command counts as applied.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    executeInBatch(context, command)
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    val error = errorOf(command)
    return ModCommandExecutor.BatchExecutionResult(error)
  }

  private fun errorOf(command: ModCommand): String? = when (command) {
    is ModCompositeCommand -> command.commands().firstNotNullOfOrNull { errorOf(it) }
    is ModDisplayMessage -> command.messageText.takeIf { command.kind == ModDisplayMessage.MessageKind.ERROR }
    else -> null
  }
}

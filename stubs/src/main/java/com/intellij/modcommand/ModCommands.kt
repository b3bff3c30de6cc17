// Stand-in for the host (the IDE platform): modification commands that intentions and fixes return,
// applied by an executor. Only their kinds matter here.
package com.intellij.modcommand

interface ModCommand {
  companion object {
    @JvmStatic fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)
  }
}

/** The context a command was computed in. */
class ActionContext

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}

class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  enum class MessageKind { INFORMATION, ERROR }
}

class ModEditOptions<T> : ModCommand

class ModChooseAction : ModCommand

class ModCopyToClipboard : ModCommand

class ModCreateFile : ModCommand

class ModDeleteFile : ModCommand

class ModHighlight : ModCommand

class ModMoveFile : ModCommand

class ModNavigate : ModCommand

class ModNothing : ModCommand

class ModOpenUrl : ModCommand

class ModShowConflicts : ModCommand

class ModStartRename : ModCommand

class ModStartTemplate : ModCommand

class ModUpdateFileText : ModCommand

class ModUpdateReferences : ModCommand

class ModUpdateSystemOptions : ModCommand

interface ModCommandExecutor {
  /** The outcome of a command run without a user: done, or the error it met. */
  class BatchExecutionResult(val errorMessage: String?)

  fun executeInteractively(context: ActionContext, command: ModCommand, editor: com.intellij.openapi.editor.Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult
}

// Stand-in for the host (the IDE platform): runs commands (named, undoable units of work) one at a time.
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

enum class UndoConfirmationPolicy { DEFAULT, REQUEST_CONFIRMATION, DO_NOT_REQUEST_CONFIRMATION }

class CommandProcessor private constructor() {
  @Volatile
  var currentCommandName: String? = null
    private set

  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false
    private set

  fun executeCommand(project: Project?, command: Runnable, name: String?, groupId: Any?) {
    val outer = currentCommandName
    currentCommandName = name
    try {
      command.run()
    }
    finally {
      currentCommandName = outer
    }
  }

  fun runUndoTransparentAction(action: Runnable) {
    val outer = isUndoTransparentActionInProgress
    isUndoTransparentActionInProgress = true
    try {
      action.run()
    }
    finally {
      isUndoTransparentActionInProgress = outer
    }
  }

  companion object {
    private val instance = CommandProcessor()

    @JvmStatic fun getInstance(): CommandProcessor = instance
  }
}

// Stand-in for the host (the IDE platform): hands a command line from outside to the starter named by
// its first argument, if that starter takes external command lines.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object CommandLineProcessor {
  class Result(val future: Deferred<CliResult>)

  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): Result {
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    if (starter == null || !starter.canProcessExternalCommandLine()) {
      return Result(CompletableDeferred(CliResult(1, "No starter takes the command line $args")))
    }
    @Suppress("OPT_IN_USAGE")
    return Result(GlobalScope.async { starter.processExternalCommandLine(args, currentDirectory) })
  }
}

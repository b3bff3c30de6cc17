// Stand-in for the host (the IDE platform): a starter the IDE runs for a command-line command.
package com.intellij.openapi.application

import com.intellij.ide.CliResult
import java.util.concurrent.ConcurrentHashMap

interface ApplicationStarter {
  val isHeadless: Boolean
    get() = true

  val requiredModality: Int
    get() = NON_MODAL

  fun premain(args: List<String>) {}

  fun main(args: List<String>)

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("Class ${javaClass.name} must implement processExternalCommandLine")

  companion object {
    const val NON_MODAL: Int = 1
    const val ANY_MODALITY: Int = 2
    const val NOT_IN_EDT: Int = 3

    private val starters = ConcurrentHashMap<String, ApplicationStarter>()

    @JvmStatic
    fun register(commandName: String, starter: ApplicationStarter) {
      starters[commandName] = starter
    }

    @JvmStatic
    fun findStarter(commandName: String): ApplicationStarter? = starters[commandName]
  }
}

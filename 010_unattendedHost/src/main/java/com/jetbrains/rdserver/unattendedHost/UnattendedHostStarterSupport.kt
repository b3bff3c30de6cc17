package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import org.apache.commons.cli.HelpFormatter
import org.apache.commons.cli.Options
import java.io.PrintWriter
import java.io.StringWriter
import java.net.InetAddress

// Helpers of the unattended host starter's command line and links

/** A value read for a link, with the diagnostic of how it was guessed (null when given). */
internal data class OptionWithError(val value: String, val error: String? = null)

/** The options of the starter without a lobby: the common remote-mode ones. */
internal fun buildNoLobbyStarterCliOptions(): Options = UnattendedStarterUtil.buildCommonRemoteModeCliOptions()

/** The name of this machine for SSH links. */
internal val sshHostAddress: String
  get() = InetAddress.getLocalHost().canonicalHostName ?: throw IllegalStateException("The host name is unknown")

/** The user the host runs as, for SSH links. */
internal val userName: String
  get() = System.getProperty("user.name") ?: throw IllegalStateException("The user name is unknown")

internal fun prettyPrintLinks(tcpLink: String, httpLink: String?, gatewayLink: String?, diagnostics: List<String>) {
  val lines = listOfNotNull(tcpLink, httpLink, gatewayLink) + diagnostics
  val width = lines.maxOf { it.length }
  println("*".repeat(width + 4))
  lines.forEach { println("* " + it.padEnd(width) + " *") }
  println("*".repeat(width + 4))
}

internal fun printHelpAndExitWithError(message: String, options: Options): CliResult {
  val help = StringWriter()
  PrintWriter(help).use { HelpFormatter().printHelp(it, 100, "remoteDevHost", message, options, 2, 2, null, true) }
  print(help)
  return CliResult(1, message)
}

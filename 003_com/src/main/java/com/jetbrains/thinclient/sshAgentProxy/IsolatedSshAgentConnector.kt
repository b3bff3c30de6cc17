package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.ssh.UnixDomainSocketFactory
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import com.jcraft.jsch.agentproxy.connector.SSHAgentConnector
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

/** An ssh-agent of its own, started from [binariesDirectory], that holds only the keys added here. */
class IsolatedSshAgentConnector private constructor(private val askPass: String?, private val binariesDirectory: () -> File) : Connector {
  private val socket: String by lazy { startAgent() }

  private fun startAgent(): String {
    val socket = Files.createTempDirectory("isolated-ssh-agent").resolve("agent.sock")
    val process = ProcessBuilder(File(binariesDirectory(), "ssh-agent").path, "-D", "-a", socket.toString())
      .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start()
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    val deadline = System.currentTimeMillis() + 5000
    while (!Files.exists(socket)) {
      if (!process.isAlive || System.currentTimeMillis() > deadline) throw IOException("ssh-agent did not start")
      Thread.sleep(20)
    }
    return socket.toString()
  }

  private fun sshAdd(vararg args: String) {
    val command = ProcessBuilder(File(binariesDirectory(), "ssh-add").path, *args).redirectErrorStream(true)
    command.environment()["SSH_AUTH_SOCK"] = socket
    if (askPass != null) command.environment()["SSH_ASKPASS"] = askPass
    val process = command.start()
    val output = process.inputStream.readAllBytes().decodeToString()
    if (process.waitFor() != 0) throw IOException(output.trim())
  }

  fun clearKeys() = sshAdd("-D")

  fun addSshKey(key: File) = sshAdd(key.path)

  override fun getName(): String = "isolated ssh-agent"

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) = SSHAgentConnector(UnixDomainSocketFactory(), socket).query(buffer)

  companion object {
    /** The program that asks the user for a key's passphrase, as this environment names it. */
    fun createIdeaAskPassSupport(): String? = System.getenv("SSH_ASKPASS")

    fun createConnector(askPass: String?, binariesDirectory: () -> File) = IsolatedSshAgentConnector(askPass, binariesDirectory)
  }
}

/** Where ssh-agent and ssh-add lie: the first directory on PATH that holds ssh-agent. */
object MsysSshAgentBinariesLocator {
  val msysSshAgentDirectory: Path
    get() = System.getenv("PATH").orEmpty().split(File.pathSeparator).map { Path.of(it) }
      .firstOrNull { Files.isExecutable(it.resolve("ssh-agent")) } ?: Path.of("/usr/bin")
}

package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize
import java.nio.file.Files
import java.nio.file.Path

enum class ForwardingType { LocalAgent, SpecifiedKey }

enum class ProvideAccessType { AllowForSession, AllowForThisRequest }

/** How the thin client answers the host's ssh-agent requests: through the local agent, or with one key file. */
data class ConnectionParams(var forwardingType: ForwardingType = ForwardingType.LocalAgent, var filePath: String? = null) {
  /** The first of the usual private keys in ~/.ssh that exists. */
  val autodetectedKeyPath: String?
    get() = listOf("id_ed25519", "id_ecdsa", "id_rsa").map { Path.of(System.getProperty("user.home"), ".ssh", it) }
      .firstOrNull { Files.exists(it) }?.toString()

  val resolvedKeyPath: String get() = filePath.nullize(nullizeSpaces = true) ?: autodetectedKeyPath ?: ""
}

package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

interface SshAgentForwardingSettingsListener {
  fun settingsChanged()

  companion object {
    val TOPIC = Topic("ssh agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }
}

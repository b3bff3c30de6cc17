package com.intellij.cwm.plugin.options

/** Which lobby server the sessions go through. */
sealed class LobbyServerConfiguration {
  object Loading : LobbyServerConfiguration()
  object Disabled : LobbyServerConfiguration()
  class Enterprise(val url: LobbyUrl) : LobbyServerConfiguration()
  class Public(val url: LobbyUrl) : LobbyServerConfiguration()
}

/** A lobby server's URL; [isEditable] is false when a policy fixes it. */
data class LobbyUrl(val serverURL: String, val isEditable: Boolean)

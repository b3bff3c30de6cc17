package com.jetbrains.rdserver

/** Settings of the host's own user. */
object BackendUserSettings {
  /** The name the host's user is shown under: the name of the system user running the IDE. */
  val hostUserName: String
    get() = System.getProperty("user.name") ?: "Host"
}

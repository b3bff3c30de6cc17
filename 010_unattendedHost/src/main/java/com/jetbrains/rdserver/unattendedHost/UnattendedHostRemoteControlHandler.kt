package com.jetbrains.rdserver.unattendedHost

/**
 * Remote-control settings the host is started with.
 */
object UnattendedHostRemoteControlHandler {
  private const val NEW_UI_PROPERTY = "remdev.new.ui"

  /** The new-UI choice given to the host process, null when none was given. */
  @JvmStatic
  fun getRemDevNewUiProperty(): Boolean? = System.getProperty(NEW_UI_PROPERTY)?.toBooleanStrictOrNull()
}

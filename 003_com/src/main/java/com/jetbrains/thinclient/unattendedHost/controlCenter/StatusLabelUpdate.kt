package com.jetbrains.thinclient.unattendedHost.controlCenter

/** A status the host label shows beside the host's name: its [kind] and the [message], none to hide it. */
data class StatusLabelUpdate(val kind: Kind, val message: String?) {
  enum class Kind { INFO, WARNING, ERROR }
}

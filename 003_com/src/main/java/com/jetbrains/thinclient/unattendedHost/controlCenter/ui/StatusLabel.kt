package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import java.awt.Color
import javax.swing.JLabel

/** Shows the host's status message, coloured by its kind; hidden while there is none. */
internal open class StatusLabel : JLabel() {
  init {
    isVisible = false
  }

  fun updateStatus(kind: StatusLabelUpdate.Kind, message: String?) {
    text = message
    foreground = when (kind) {
      StatusLabelUpdate.Kind.INFO -> JBColor.foreground()
      StatusLabelUpdate.Kind.WARNING -> Color.ORANGE
      StatusLabelUpdate.Kind.ERROR -> Color.RED
    }
    isVisible = !message.isNullOrEmpty()
  }
}

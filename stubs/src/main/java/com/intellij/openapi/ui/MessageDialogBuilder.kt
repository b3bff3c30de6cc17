// Stand-in for the host (the IDE platform): a yes/no question or a message with buttons, shown through MessagesService.
package com.intellij.openapi.ui

import com.intellij.openapi.ui.messages.MessagesService
import java.awt.Component

object MessageDialogBuilder {
  @JvmStatic
  fun yesNo(title: String, message: String): YesNo = YesNo(title, message)

  /** A message with the given buttons; showing it answers the chosen button's text. */
  class Message(private val title: String, private val message: String) {
    private var buttons = arrayOf("OK")

    fun buttons(vararg names: String): Message = apply { buttons = arrayOf(*names) }

    fun show(project: com.intellij.openapi.project.Project?, parent: Component?): String? =
      buttons.getOrNull(MessagesService.getInstance().showMessageDialog(project, message, title, buttons, null, null))
  }

  class YesNo(private val title: String, private val message: String) {
    private var yes = "Yes"
    private var no = "No"

    fun yesText(text: String): YesNo = apply { yes = text }

    fun noText(text: String): YesNo = apply { no = text }

    /** True when the first option, yes, is chosen. */
    fun ask(parent: Component?): Boolean =
      MessagesService.getInstance().showMessageDialog(null, message, title, arrayOf(yes, no), null, null) == 0
  }
}

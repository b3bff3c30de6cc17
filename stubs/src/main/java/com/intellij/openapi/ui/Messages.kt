// Stand-in for the host (the IDE platform): simple message dialogs, shown through MessagesService.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService
import java.awt.Component
import javax.swing.Icon
import javax.swing.UIManager

object Messages {
  @JvmStatic
  fun showMessageDialog(project: Project?, message: String?, title: String?, icon: Icon?) {
    MessagesService.getInstance().showMessageDialog(project, message, title, arrayOf("OK"), icon, null)
  }

  @JvmStatic
  fun showMessageDialog(parent: Component?, message: String?, title: String?, icon: Icon?) {
    showDialog(parent, message, title, arrayOf("OK"), 0, icon)
  }

  /** Shows [options] as buttons and answers the index of the chosen one; the dialog is centred on the screen. */
  @JvmStatic
  fun showDialog(parent: Component?, message: String?, title: String?, options: Array<String>, defaultOptionIndex: Int, icon: Icon?): Int =
    MessagesService.getInstance().showMessageDialog(null, message, title, options, icon, null)

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    showMessageDialog(null as Project?, message, title, getErrorIcon())
  }

  @JvmStatic
  fun getErrorIcon(): Icon? = UIManager.getIcon("OptionPane.errorIcon")
}

// Stand-in for the host (the IDE platform): simple message dialogs, shown through MessagesService.
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService
import javax.swing.Icon
import javax.swing.UIManager

object Messages {
  @JvmStatic
  fun showMessageDialog(project: Project?, message: String?, title: String?, icon: Icon?) {
    MessagesService.getInstance().showMessageDialog(project, message, title, arrayOf("OK"), icon, null)
  }

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    showMessageDialog(null, message, title, getErrorIcon())
  }

  @JvmStatic
  fun getErrorIcon(): Icon? = UIManager.getIcon("OptionPane.errorIcon")
}

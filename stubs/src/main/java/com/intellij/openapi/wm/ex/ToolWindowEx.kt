// Stand-in for the host (the IDE platform): a tool window with its decorator.
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindow
import javax.swing.JComponent

interface ToolWindowEx : ToolWindow {
  val decorator: JComponent?
}

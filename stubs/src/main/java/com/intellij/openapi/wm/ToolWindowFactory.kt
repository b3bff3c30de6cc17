// Stand-in for the host (the IDE platform): tool windows that plug-ins declare, with the factory of each.
package com.intellij.openapi.wm

import com.intellij.openapi.extensions.ExtensionPointName

interface ToolWindowFactory

class ToolWindowEP(val id: String, val factory: ToolWindowFactory) {
  companion object {
    @JvmField val EP_NAME: ExtensionPointName<ToolWindowEP> = ExtensionPointName.create("toolWindow")
  }
}

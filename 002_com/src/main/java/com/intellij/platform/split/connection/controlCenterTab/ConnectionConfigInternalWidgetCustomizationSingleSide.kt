package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.project.Project
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

/** A tab of the connection control centre, shown on one side of the split connection. */
interface ConnectionConfigInternalWidgetCustomizationSingleSide {
  fun isAvailable(project: Project): Boolean

  /** The tab's content, alive while [lifetime] lives. */
  fun getControl(lifetime: Lifetime, project: Project): BeControl
}

/** The pings the tab shows: straight over the wire, or through the UI thread. */
enum class PingKind(val description: String) {
  DIRECT("Direct"),
  UI("UI"),
}

// Stand-in for the host (the IDE platform): a tool window of the project, by id, with its content once created.
package com.intellij.openapi.wm

import com.intellij.ui.content.ContentManager

interface ToolWindow {
  val id: String
  val contentManagerIfCreated: ContentManager?
}

// Stand-in for the host (the IDE platform): the shortcuts of an action.
package com.intellij.openapi.actionSystem

interface ShortcutSet {
  val shortcuts: List<String>
}

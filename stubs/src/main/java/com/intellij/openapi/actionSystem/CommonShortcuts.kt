// Stand-in for the host (the IDE platform): the usual keyboard shortcuts, as Swing keystroke names.
package com.intellij.openapi.actionSystem

object CommonShortcuts {
  @JvmField val ESCAPE: ShortcutSet = object : ShortcutSet { override val shortcuts = listOf("ESCAPE") }
  @JvmField val ENTER: ShortcutSet = object : ShortcutSet { override val shortcuts = listOf("ENTER") }
}

// Stand-in for the host (the IDE platform): keeps the drag sources and drop targets of components.
package com.intellij.ide.dnd

import java.util.WeakHashMap
import javax.swing.JComponent

class DnDManager {
  private val sources = WeakHashMap<JComponent, DnDSource>()
  private val targets = WeakHashMap<JComponent, DnDTarget>()

  fun registerSource(source: DnDSource, component: JComponent) = synchronized(this) { sources[component] = source }

  fun registerTarget(target: DnDTarget, component: JComponent) = synchronized(this) { targets[component] = target }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}

package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import javax.swing.JComponent

/** Walks a bound window and sends every part a binder accepts as a local component of its panel. */
object LuxBackendLocalBindingManager {
  fun bindLocalComponentsIfNeeded(lifetime: LifetimeDefinition, adapter: LuxComponentAdapter) {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    if (binders.isEmpty()) return
    fun visit(container: Container) {
      for (child in container.components) {
        val binder = (child as? JComponent)?.let { c -> binders.firstOrNull { it.accept(c, adapter) == LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE } }
        if (binder == null) {
          if (child is Container) visit(child)
          continue
        }
        binder.bind(lifetime, child as JComponent, adapter)?.let { adapter.addLocalComponent(lifetime, it.model) }
      }
    }
    visit(adapter.window)
  }
}

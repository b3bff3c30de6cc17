package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class ComponentSelectedPredicate(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
  override fun addListener(listener: (Boolean) -> Unit) {
    dialog.selectedComponent.afterChange {
      listener(invoke())
    }
  }

  override fun invoke(): Boolean = dialog.selectedComponent.get() != null
}

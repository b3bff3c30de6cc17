package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import java.awt.Component

/** The lux inspector; [selectedComponent] is the component picked in its tree, if any. */
class LuxInspectorDialog {
  val selectedComponent: AtomicProperty<Component?> = AtomicProperty(null)
}

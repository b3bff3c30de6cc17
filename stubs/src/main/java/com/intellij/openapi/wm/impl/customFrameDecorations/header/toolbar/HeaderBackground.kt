// Stand-in for the host (the IDE platform): the main toolbar's background colour of a hovered or pushed button.
@file:JvmName("HeaderBackgroundKt")
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color {
  val base = component.parent?.background ?: component.background ?: Color.GRAY
  return if (state == ActionButtonComponent.PUSHED) base.darker().darker() else base.darker()
}

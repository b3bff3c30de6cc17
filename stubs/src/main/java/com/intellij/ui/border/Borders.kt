// Stand-in for the host (the IDE platform): the IDE's titled border, and borders known by name.
package com.intellij.ui.border

import java.awt.Component
import java.awt.Graphics
import java.awt.Insets
import javax.swing.border.Border
import javax.swing.border.EmptyBorder

class IdeaTitledBorder(val title: String?, val insideInsets: Insets, val outsideInsets: Insets) : Border {
  override fun paintBorder(c: Component?, g: Graphics?, x: Int, y: Int, width: Int, height: Int) {}

  override fun getBorderInsets(c: Component?): Insets = Insets(
    insideInsets.top + outsideInsets.top, insideInsets.left + outsideInsets.left,
    insideInsets.bottom + outsideInsets.bottom, insideInsets.right + outsideInsets.right)

  override fun isBorderOpaque(): Boolean = false
}

class NamedBorder(val name: String, private val delegate: Border = EmptyBorder(0, 0, 0, 0)) : Border by delegate

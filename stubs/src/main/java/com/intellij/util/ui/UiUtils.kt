// Stand-in for the host (the IDE platform): scaled insets, the UI scale and theme names, and mnemonics in texts.
package com.intellij.util.ui

import java.awt.Color
import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right) {
  companion object {
    @JvmStatic fun emptyInsets(): JBInsets = JBInsets(0, 0, 0, 0)
  }
}

object JBUI {
  @JvmStatic fun size(width: Int, height: Int): java.awt.Dimension = java.awt.Dimension(scale(width), scale(height))

  /** The user's UI scale, from the system property the IDE is started with. */
  @JvmStatic fun scale(value: Float): Float = value * (System.getProperty("ide.ui.scale")?.toFloatOrNull() ?: 1f)

  @JvmStatic fun scale(value: Int): Int = Math.round(scale(value.toFloat()))

  @JvmStatic fun insets(topBottom: Int, leftRight: Int): JBInsets =
    JBInsets(scale(topBottom), scale(leftRight), scale(topBottom), scale(leftRight))

  @JvmStatic fun insets(top: Int, left: Int, bottom: Int, right: Int): JBInsets =
    JBInsets(scale(top), scale(left), scale(bottom), scale(right))

  @JvmStatic fun insetsTop(top: Int): JBInsets = insets(top, 0, 0, 0)

  @JvmStatic fun insetsBottom(bottom: Int): JBInsets = insets(0, 0, bottom, 0)

  @JvmStatic fun emptyInsets(): JBInsets = JBInsets.emptyInsets()

  object Borders {
    @JvmStatic fun empty(top: Int, left: Int, bottom: Int, right: Int): Border =
      BorderFactory.createEmptyBorder(scale(top), scale(left), scale(bottom), scale(right))
    @JvmStatic fun empty(vertical: Int, horizontal: Int): Border = empty(vertical, horizontal, vertical, horizontal)
    @JvmStatic fun empty(): Border = empty(0, 0, 0, 0)
    @JvmStatic fun empty(offsets: Int): Border = empty(offsets, offsets, offsets, offsets)
    @JvmStatic fun emptyTop(offset: Int): Border = empty(offset, 0, 0, 0)
    @JvmStatic fun empty(insets: java.awt.Insets): Border = BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right)
    @JvmStatic fun emptyRight(offset: Int): Border = empty(0, 0, 0, offset)
    @JvmStatic fun customLine(color: Color, top: Int, left: Int, bottom: Int, right: Int): Border =
      BorderFactory.createMatteBorder(top, left, bottom, right, color)
    @JvmStatic fun customLine(color: Color): Border = customLine(color, 1, 1, 1, 1)
    @JvmStatic fun compound(outside: Border, inside: Border): Border = BorderFactory.createCompoundBorder(outside, inside)
  }

  object CurrentTheme {
    object Popup {
      object Selection {
        @JvmField val ARC = com.intellij.ui.JBValue(8f)
        @JvmField val LEFT_RIGHT_INSET = com.intellij.ui.JBValue(12f)
      }
    }

    object Validator {
      @JvmStatic fun warningBackgroundColor(): Color = Color(0xFFF4E6)
    }

    object LicenseDialog {
      @JvmStatic fun getSeparatorColor(): Color = javax.swing.UIManager.getColor("Separator.foreground") ?: Color.GRAY
    }
    object MainToolbar {
      object Dropdown {
        @JvmStatic fun borderInsets(): JBInsets = JBInsets(3, 6, 3, 6)
      }
      object Button {
        @JvmStatic fun hoverArc(): com.intellij.ui.JBValue = com.intellij.ui.JBValue(8f)
      }
    }
    object StatusBar {
      object Widget {
        @JvmStatic fun borderName(): String = "StatusBar.Widget.border"
        @JvmStatic fun iconBorderName(): String = "StatusBar.Widget.iconBorder"
      }
    }
  }
}

object UIUtil {
  /** Whether the look and feel is the dark Darcula one. */
  @JvmStatic
  fun isUnderDarcula(): Boolean = javax.swing.UIManager.getLookAndFeel()?.name?.contains("Darcula") == true

  /** The font itself: AWT's logical fonts already fall back for characters it lacks. */
  @JvmStatic
  fun getFontWithFallback(font: java.awt.Font): java.awt.Font = font

  @JvmStatic
  fun getListBackground(): Color = javax.swing.UIManager.getColor("List.background") ?: Color.WHITE

  @JvmStatic
  fun getListBackground(isSelected: Boolean, hasFocus: Boolean): Color =
    if (isSelected) javax.swing.UIManager.getColor("List.selectionBackground") ?: Color.BLUE else getListBackground()

  @JvmStatic
  fun getListForeground(isSelected: Boolean, hasFocus: Boolean): Color =
    javax.swing.UIManager.getColor(if (isSelected) "List.selectionForeground" else "List.foreground") ?: Color.BLACK

  @JvmStatic
  fun setCursor(component: java.awt.Component, cursor: java.awt.Cursor?) {
    component.cursor = cursor
  }

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run() else javax.swing.SwingUtilities.invokeLater(runnable)
  }

  /** The index, in the text without the marker, of the character after the '&' mnemonic marker; -1 if none. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int {
    val index = text.indexOf('&')
    return if (index < 0 || index == text.length - 1) -1 else index
  }

  /** The component and, under it, every component its containers hold. */
  @JvmStatic
  fun uiTraverser(root: java.awt.Component): com.intellij.util.containers.JBTreeTraverser<java.awt.Component> =
    com.intellij.util.containers.JBTreeTraverser(root) { (it as? java.awt.Container)?.components?.asList().orEmpty() }

  /** Lays out the component and everything under it, containers before what they hold. */
  @JvmStatic
  fun layoutRecursively(component: java.awt.Component) {
    for (each in uiTraverser(component).preOrderDfsTraversal()) each.doLayout()
  }

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)

  @JvmStatic
  fun removeMnemonic(text: String): String {
    val index = text.indexOf('&')
    return if (index < 0) text else text.removeRange(index, index + 1)
  }
}

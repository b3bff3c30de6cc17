// Stand-in for the host (the IDE platform): scaled insets, the UI scale and theme names, and mnemonics in texts.
package com.intellij.util.ui

import java.awt.Insets

class JBInsets(top: Int, left: Int, bottom: Int, right: Int) : Insets(top, left, bottom, right)

object JBUI {
  /** The user's UI scale, from the system property the IDE is started with. */
  @JvmStatic fun scale(value: Float): Float = value * (System.getProperty("ide.ui.scale")?.toFloatOrNull() ?: 1f)

  object Borders {
    @JvmStatic fun emptyTop(offset: Int): javax.swing.border.Border =
      javax.swing.BorderFactory.createEmptyBorder(scale(offset.toFloat()).toInt(), 0, 0, 0)
  }

  object CurrentTheme {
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
  /** The index, in the text without the marker, of the character after the '&' mnemonic marker; -1 if none. */
  @JvmStatic
  fun getDisplayMnemonicIndex(text: String): Int {
    val index = text.indexOf('&')
    return if (index < 0 || index == text.length - 1) -1 else index
  }

  @JvmStatic
  fun removeMnemonic(text: String): String {
    val index = text.indexOf('&')
    return if (index < 0) text else text.removeRange(index, index + 1)
  }
}

// Stand-in for the host (the IDE platform): the text antialiasing the user chose for the IDE and for editors.
package com.intellij.ide.ui

import java.awt.RenderingHints

object AntialiasingType {
  /** The AWT hint of the chosen antialiasing; here both scopes use plain greyscale antialiasing. */
  @JvmStatic
  fun getKeyForCurrentScope(inEditor: Boolean): Any = RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}

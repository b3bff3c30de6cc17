// Stand-in for the host (the IDE platform): client controls take unscaled sizes.
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.util.ui.JBUI

object BeUtil {
  fun descale(value: Int): Int = Math.round(value / JBUI.scale(1f))
}

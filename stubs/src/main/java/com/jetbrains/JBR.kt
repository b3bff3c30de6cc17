// Stand-in for the host (the IDE's Java runtime API): font metrics measured for a given render context.
package com.jetbrains

import java.awt.Font
import java.awt.FontMetrics
import java.awt.font.FontRenderContext

object JBR {
  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor()

  class FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): FontMetrics = ContextMetrics(font, context)

    /** The advance of [codePoint] in the font and render context of [metrics]. */
    fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float {
      val context = (metrics as ContextMetrics).context
      return metrics.font.createGlyphVector(context, String(Character.toChars(codePoint))).getGlyphMetrics(0).advanceX
    }
  }

  private class ContextMetrics(font: Font, val context: FontRenderContext) : FontMetrics(font) {
    override fun getFontRenderContext(): FontRenderContext = context
  }
}

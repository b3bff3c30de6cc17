package com.jetbrains.rdserver.lux.adapter

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.image.BufferedImage

/** Collects what a bound window paints into a back buffer; [flush] ends a batch of draw operations. */
class LuxGraphicsAdapter(val connection: LuxHostConnection, private val model: LxPanel, width: Int, height: Int) {
  var backBuffer: BufferedImage? = BufferedImage(width.coerceAtLeast(1), height.coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
    private set
  private var operations = 0
  private var color: Color = Color.BLACK
  private var background: Color = Color.WHITE
  var font: Font? = null
  var graphicsConfiguration: GraphicsConfiguration? = null
    private set

  fun createGraphics(): Graphics2D {
    operations++
    return backBuffer!!.createGraphics().also { g -> g.color = color; g.background = background; font?.let { g.font = it } }
  }

  fun getFontMetrics(font: Font): FontMetrics = backBuffer!!.createGraphics().let { g -> g.getFontMetrics(font).also { g.dispose() } }

  fun setColor(c: Color) { color = c }

  fun setBackground(c: Color) { background = c }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration) { graphicsConfiguration = gc }

  fun drawOperationsCollected(): Int = operations

  fun clear() { operations = 0 }

  fun flush() = clear()

  fun dispose() {
    backBuffer = null
    operations = 0
  }
}

package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList

/** Applies the draw operations the host sends for [panel] on a buffer of the panel's size, and paints that buffer. */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  @Volatile
  private var buffer: BufferedImage? = null

  init {
    graphics.drawOperations.advise(lifetime) { apply(it) }
  }

  val bitmapSizeInBytes: Long get() = buffer?.let { it.width.toLong() * it.height * 4 } ?: 0

  /** Makes the buffer the panel's size, keeping what the old one holds. */
  fun updateRenderer() {
    val width = panel.width.coerceAtLeast(1)
    val height = panel.height.coerceAtLeast(1)
    val old = buffer
    if (old != null && old.width == width && old.height == height) return
    buffer = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { fresh ->
      if (old != null) fresh.createGraphics().run { drawImage(old, 0, 0, null); dispose() }
    }
  }

  fun draw(g: Graphics2D) {
    buffer?.let { g.drawImage(it, 0, 0, null) }
  }

  private fun apply(operation: LxDrawOperation) {
    if (buffer == null) updateRenderer()
    val g = buffer!!.createGraphics()
    try {
      g.color = panel.foreground
      g.font = panel.font
      when (val command = operation.command) {
        is LxDrawTextCommand -> g.drawString(command.text, command.x, command.y)
      }
    }
    finally {
      g.dispose()
    }
    listeners.forEach { it.afterDrawOperationAppliedOnBuffer(operation) }
    panel.repaint()
  }
}

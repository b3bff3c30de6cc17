package com.jetbrains.rdserver.lux.awt.graphics

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** The graphics configuration of a client screen a lux window is shown on: its bounds and scale. */
class LuxGraphicsConfiguration(private val bounds: Rectangle, val scale: Double) : GraphicsConfiguration() {
  private val device = object : GraphicsDevice() {
    override fun getType() = TYPE_RASTER_SCREEN
    override fun getIDstring() = "lux$bounds"
    override fun getConfigurations() = arrayOf<GraphicsConfiguration>(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration() = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device
  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()
  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()
  override fun getDefaultTransform() = AffineTransform.getScaleInstance(scale, scale)
  override fun getNormalizingTransform() = AffineTransform()
  override fun getBounds() = Rectangle(bounds)
  override fun equals(other: Any?) = other is LuxGraphicsConfiguration && other.bounds == bounds && other.scale == scale
  override fun hashCode() = bounds.hashCode() * 31 + scale.hashCode()
}

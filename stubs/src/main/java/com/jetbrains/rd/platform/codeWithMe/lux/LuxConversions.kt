// Stand-in for the host (the IDE platform): conversions between AWT values and the lux models.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.geom.Point2D

fun LxPoint.fromLxInt(): Point = Point(x.toInt(), y.toInt())
fun Point2D.toLx(): LxPoint = LxPoint(x, y)
fun Dimension.toLx(): LxSize = LxSize(width, height)
fun Cursor.toLx(): LxCursor = LxCursor(type)
fun LxSize.fromLx(): Dimension = Dimension(width, height)
fun LxRectangle.fromLx(): Rectangle = Rectangle(x, y, width, height)

/** The predefined cursor of this type; the default one for a custom cursor, which has none. */
fun LxCursor.fromLx(): Cursor = if (type == Cursor.CUSTOM_CURSOR) Cursor.getDefaultCursor() else Cursor.getPredefinedCursor(type)

/** The lux antialiasing of an AWT text-antialiasing hint. */
fun Any?.textAntiAliasingHintToLx(): com.jetbrains.rd.ide.model.LxTextAntiAliasing = when (this) {
  java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_OFF -> com.jetbrains.rd.ide.model.LxTextAntiAliasing.Off
  java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT, null -> com.jetbrains.rd.ide.model.LxTextAntiAliasing.Greyscale
  else -> com.jetbrains.rd.ide.model.LxTextAntiAliasing.Subpixel
}

fun com.jetbrains.rd.ide.model.LxTextAntiAliasing.toAwtHint(): Any = when (this) {
  com.jetbrains.rd.ide.model.LxTextAntiAliasing.Off -> java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  com.jetbrains.rd.ide.model.LxTextAntiAliasing.Greyscale -> java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  com.jetbrains.rd.ide.model.LxTextAntiAliasing.Subpixel -> java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
}

fun Any?.fractionalMetricsEnabled(): Boolean = this == java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON else java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF

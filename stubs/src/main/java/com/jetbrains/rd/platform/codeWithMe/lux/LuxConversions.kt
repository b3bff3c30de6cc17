// Stand-in for the host (the IDE platform): conversions between AWT values and the lux models.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.geom.Point2D

fun LxPoint.fromLxInt(): Point = Point(x.toInt(), y.toInt())
fun Point2D.toLx(): LxPoint = LxPoint(x, y)
fun Dimension.toLx(): LxSize = LxSize(width, height)
fun Cursor.toLx(): LxCursor = LxCursor(type)

// Stand-in for the host (the IDE platform): geometry helpers of popup layout.
@file:JvmName("GeometryKt")
package com.intellij.codeInsight.codeVision.ui.popup.layouter

import java.awt.Point
import java.awt.Rectangle

fun getCenter(rectangle: Rectangle): Point = Point(rectangle.x + rectangle.width / 2, rectangle.y + rectangle.height / 2)

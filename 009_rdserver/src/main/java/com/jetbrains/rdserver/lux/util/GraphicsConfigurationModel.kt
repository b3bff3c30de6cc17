package com.jetbrains.rdserver.lux.util

import com.jetbrains.rd.ide.model.LxGraphicsConfig
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import java.awt.GraphicsConfiguration
import java.awt.Rectangle

fun LxGraphicsConfig.fromModel(): GraphicsConfiguration? = LuxGraphicsConfiguration(Rectangle(x, y, width, height), scale)

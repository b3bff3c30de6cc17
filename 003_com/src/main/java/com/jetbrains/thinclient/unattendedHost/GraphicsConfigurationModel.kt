package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfig
import java.awt.GraphicsConfiguration

/** This screen configuration as the lux model holds it: its scale and bounds. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfig =
  bounds.let { LxGraphicsConfig(defaultTransform.scaleX, it.x, it.y, it.width, it.height) }

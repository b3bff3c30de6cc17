// Stand-in for the host (the IDE platform): icons as the protocol sends them, painted to PNG.
package com.jetbrains.rd.ui.icons

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.swing.Icon

class IconModel(val png: ByteArray)

fun Icon.toModel(): IconModel {
  val image = BufferedImage(maxOf(iconWidth, 1), maxOf(iconHeight, 1), BufferedImage.TYPE_INT_ARGB)
  val g = image.createGraphics()
  try { paintIcon(null, g, 0, 0) } finally { g.dispose() }
  return IconModel(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}

fun IconModel.fromModel(): Icon = javax.swing.ImageIcon(ImageIO.read(png.inputStream()))
@JvmName("iconOf")
fun fromModel(model: IconModel): Icon = model.fromModel()

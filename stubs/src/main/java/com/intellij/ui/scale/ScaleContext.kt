// Stand-in for the host (the IDE platform): the scale a component is painted at.
package com.intellij.ui.scale

import java.awt.Component

class ScaleContext private constructor(val scale: Double) {
  companion object {
    /** The scale of the component's screen, from its graphics configuration; 1 when it has none. */
    @JvmStatic
    fun create(): ScaleContext = create(null)

    @JvmStatic
    fun create(component: Component?): ScaleContext =
      ScaleContext(component?.graphicsConfiguration?.defaultTransform?.scaleX ?: 1.0)
  }
}

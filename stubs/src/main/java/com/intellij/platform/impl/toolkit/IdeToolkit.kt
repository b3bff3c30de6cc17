// Stand-in for the host (the IDE platform): the IDE's AWT toolkit peers for windows painted remotely.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import javax.swing.SwingUtilities

class IdeToolkit private constructor() {
  val keyboardFocusManagerPeer = IdeKeyboardFocusManagerPeer()

  companion object {
    private val instance = IdeToolkit()

    @JvmStatic fun getInstance(): IdeToolkit = instance
  }
}

class IdeKeyboardFocusManagerPeer {
  @Volatile var currentFocusedWindow: Window? = null
    private set

  fun setCurrentFocusedWindow(window: Window?) {
    currentFocusedWindow = window
  }

  companion object {
    /** Moves focus from [focusOwner] to [lightweightChild] of [window] by dispatching the focus events. */
    @JvmStatic
    fun deliverFocus(focusOwner: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                     focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
      focusOwner?.dispatchEvent(FocusEvent(focusOwner, FocusEvent.FOCUS_LOST, temporary, lightweightChild, cause))
      lightweightChild.dispatchEvent(FocusEvent(lightweightChild, FocusEvent.FOCUS_GAINED, temporary, focusOwner, cause))
      return true
    }
  }
}

/** Remembers the component under the remote mouse. */
object IdeMouseInfoPeer {
  @Volatile private var componentUnderCursor: Component? = null

  @JvmStatic
  fun processMouseEvent(event: MouseEvent, window: Window) {
    componentUnderCursor = if (event.id == MouseEvent.MOUSE_EXITED) null
    else SwingUtilities.convertPoint(event.component, event.point, window).let { SwingUtilities.getDeepestComponentAt(window, it.x, it.y) }
  }

  @JvmStatic fun getComponentUnderCursor(): Component? = componentUnderCursor
}

class IdeGraphicsEnvironment private constructor() {
  /** The configuration of the screen that holds most of [bounds]; null without screens. */
  fun findGraphicsConfigurationFor(bounds: Rectangle): GraphicsConfiguration? {
    if (GraphicsEnvironment.isHeadless()) return null
    return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration }
      .maxByOrNull { it.bounds.intersection(bounds).let { r -> if (r.isEmpty) 0 else r.width * r.height } }
  }

  companion object {
    private val instance = IdeGraphicsEnvironment()

    @JvmStatic fun getInstance(): IdeGraphicsEnvironment = instance
  }
}

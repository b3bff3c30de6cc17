package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxPoint(val x: Double, val y: Double)
data class LxSize(val width: Int, val height: Int)
data class LxCursor(val type: Int)
data class LxGraphicsConfig(val scale: Double, val x: Int, val y: Int, val width: Int, val height: Int)

class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int) : LxEvent()

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited, Wheel }

open class LxMouseEventBase(val x: Int, val y: Int, val modifiers: Int) : LxEvent()
class LxMouseEvent(val type: LxMouseEventType, x: Int, y: Int, modifiers: Int, val button: Int, val clickCount: Int) : LxMouseEventBase(x, y, modifiers)

class LxInputMethodEvent(val text: String, val selectPreviousCharacter: Boolean) : LxEvent()

/** A window event of [id] (java.awt.event.WindowEvent ids); [opposite] is the other window of a focus change. */
class LxWindowEvent(val id: Int, val opposite: LxWindowRef?) : LxEvent()

open class LxWindowRef
object LxIdeFrameRef : LxWindowRef()
object LxNonLuxWindowRef : LxWindowRef()
class LxLuxWindowRef(val id: Int) : LxWindowRef()
class LxPopupWindowRef(val id: Int) : LxWindowRef()

/** A part of a panel the client shows with its own component, at [location], within [bounds] while [visible]. */
open class LxLocalComponent(val location: String = "") {
  val bounds = OptProperty<LxRectangle>()
  val visible = OptProperty<Boolean>()
}
class LxLocalBeControl(val control: BeControl) : LxLocalComponent()
data class LxLocalComponentId(val id: Int)

/** A panel of the host painted on a client: both sides set and advise its properties. */
open class LxPanel(val location: String, val layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) {
  /** The id of this panel's model, as its wire statistics know it. */
  val rdid: Long = ids.incrementAndGet()
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxSize>()
  val minimumSize = OptProperty<LxSize>()
  val maximumSize = OptProperty<LxSize>()
  val preferredSize = OptProperty<LxSize>()
  val visible = OptProperty<Boolean>()
  val cursor = OptProperty<LxCursor>()
  val graphicsConfiguration = OptProperty<LxGraphicsConfig>()
  val events = Signal<LxEvent>()
  val unprocessedKeyEvents = Signal<LxKeyEvent>()
  val requestRepaint = RdCall<Unit, Unit>()
  val localComponents = ViewableMap<LxLocalComponentId, LxLocalComponent>()
  val graphics = LxGraphics()

  private companion object {
    val ids = java.util.concurrent.atomic.AtomicLong()
  }
}

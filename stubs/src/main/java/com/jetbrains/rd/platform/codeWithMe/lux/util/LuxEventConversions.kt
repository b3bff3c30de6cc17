// Stand-in for the host (the IDE platform): lux input events turned into AWT events for a target window,
// and a field setter by reflection.
package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.KeyboardFocusManager
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.text.AttributedString
import javax.swing.SwingUtilities

fun LxKeyEvent.fromLx(clientId: ClientId, target: Window): KeyEvent =
  KeyEvent(target.focusOwner ?: target, id, System.currentTimeMillis(), modifiers, keyCode, keyChar)

/** A mouse event on the deepest component of [target] under the point; a drag keeps the component of [pressEvent]. */
fun LxMouseEventBase.fromLx(clientId: ClientId, target: Window, popupTrigger: Boolean, pressEvent: MouseEvent?): MouseEvent {
  val type = (this as? LxMouseEvent)?.type ?: LxMouseEventType.Moved
  val id = when (type) {
    LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
    LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
    LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
    LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
    LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
    LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
    LxMouseEventType.Moved, LxMouseEventType.Wheel -> MouseEvent.MOUSE_MOVED
  }
  val source = pressEvent?.component ?: SwingUtilities.getDeepestComponentAt(target, x, y) ?: target
  val point = SwingUtilities.convertPoint(target, x, y, source)
  val mouse = this as? LxMouseEvent
  return MouseEvent(source, id, System.currentTimeMillis(), modifiers, point.x, point.y, mouse?.clickCount ?: 0, popupTrigger, mouse?.button ?: 0)
}

fun LxInputMethodEvent.fromLx(clientId: ClientId, target: Window): InputMethodEvent =
  InputMethodEvent(KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner ?: target, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED,
                   AttributedString(text).iterator, text.length, null, null)

fun LxWindowEvent.fromLx(clientId: ClientId, target: Window, resolve: (LxWindowRef?) -> Window?): WindowEvent =
  WindowEvent(target, id, resolve(opposite), 0, 0)

/** Sets the field [name] of [target] (declared in its class or a superclass), even if it is private. */
fun setField(target: Any?, name: String, value: Any?) {
  var type: Class<*>? = target!!.javaClass
  while (type != null) {
    val field = type.declaredFields.firstOrNull { it.name == name }
    if (field != null) {
      field.isAccessible = true
      field.set(target, value)
      return
    }
    type = type.superclass
  }
  throw NoSuchFieldException(name)
}

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

/** Which side lays a panel out: the host, or the client (which then reports the panel's size). */
enum class LuxLayoutSource { Backend, Frontend }

/** A panel that is a window of its own. */
open class LxWindow(location: String, layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) : LxPanel(location, layoutSource)

/** What the host draws on a panel, sent to the client one draw operation at a time. */
class LxGraphics {
  val drawOperations = Signal<LxDrawOperation>()
}

class LxDrawOperation(val command: LxDrawCommand)

abstract class LxDrawCommand

/** Draws [text] with its baseline starting at ([x], [y]). */
class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand()

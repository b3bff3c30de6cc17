package com.intellij.platform.split.connection.widget

import com.intellij.platform.split.connection.session.Wire
import java.util.concurrent.CopyOnWriteArrayList

/** The wires whose traffic the connection widget shows. */
class WireStatsRegistryService {
  val registeredWires: MutableList<Wire> = CopyOnWriteArrayList()

  companion object {
    private val instance = WireStatsRegistryService()

    @JvmStatic
    fun getInstance(): WireStatsRegistryService = instance
  }
}

object WireStatsPresentationUtil {
  /** One line a wire: its name and the bytes it holds. */
  fun getWireStatsPresentableText(wires: List<Wire>): String =
    wires.joinToString("\n") { "${it.wireName()}: ${it.sizeBytes()} B" }
}

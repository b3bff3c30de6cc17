package com.jetbrains.thinclient.lux.swing

import java.util.concurrent.atomic.AtomicInteger

/** The client panel a backend window's LUX content is painted in; [luxId] tells it from the others. */
open class LuxFrontendPanel : javax.swing.JPanel() {
  val luxId: Int = ids.incrementAndGet()

  /** Told of each signal a panel receives from the host or sends to it, by name with its value. */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }

  private companion object {
    val ids = AtomicInteger()
  }
}

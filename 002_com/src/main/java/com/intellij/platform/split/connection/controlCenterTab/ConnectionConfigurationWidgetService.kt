package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.util.messages.Topic
import kotlin.time.Duration

/** Whether the connection-config widget's settings are applied (an application service). */
class ConnectionConfigurationWidgetService {
  /** The tab is offered wherever this service is registered. */
  val isAvailable: Boolean = true

  @Volatile
  var isEnabled: Boolean = false
}

/** Told when the widget is switched on or off. */
interface ConnectionConfigurationWidgetInternalListener {
  fun onStateChanged(state: Boolean)

  companion object {
    @JvmField
    val TOPIC: Topic<ConnectionConfigurationWidgetInternalListener> =
      Topic("connection config widget state", ConnectionConfigurationWidgetInternalListener::class.java)
  }
}

/** A round-trip ping delay as the delay each side adds: half of it. */
fun Duration.toTransportDelay(): Duration = this / 2

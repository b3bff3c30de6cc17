package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.attribute.Attribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.message.Message

/** Reads TURN attributes out of server answers. */
object TurnAttributeCollector {
  /** The LIFETIME attribute in seconds; 0 when the answer has none. */
  fun getLifetime(message: Message): Int =
    (message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime ?: 0
}

package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.attribute.Attribute
import com.intellij.platform.split.connection.network.turn.TurnError
import org.ice4j.TransportAddress
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.message.Message

/** Reads TURN attributes out of server answers. */
object TurnAttributeCollector {
  /** The LIFETIME attribute in seconds; 0 when the answer has none. */
  fun getLifetime(message: Message): Int =
    (message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime ?: 0

  /** The XOR-MAPPED-ADDRESS: where the server saw the request come from. */
  fun getMappedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute)?.getAddress(message.transactionID)
    ?: throw TurnError("answer without a mapped address")
}

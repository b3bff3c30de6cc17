package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector

import org.ice4j.message.Message

private class TurnClientRefreshWithNonceRequest(
  private val client: TurnClient,
) {
  suspend fun invoke(message: Message): Message {
    val newLifetime = TurnAttributeCollector.getLifetime(message)
    client.updateAllocationLifetime(newLifetime)
    return message
  }
}

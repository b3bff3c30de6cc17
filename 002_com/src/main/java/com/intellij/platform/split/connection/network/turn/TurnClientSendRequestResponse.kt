package com.intellij.platform.split.connection.network.turn

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await

import org.ice4j.message.Message

private class TurnClientSendRequestResponse(
  private val responseFuture: CompletableFuture<Message>,
) {
  suspend fun CoroutineScope.invoke(): Message {
    return responseFuture.await()
  }
}

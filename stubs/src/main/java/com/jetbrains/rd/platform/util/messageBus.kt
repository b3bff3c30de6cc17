// Stand-in for the host (the IDE platform): a message-bus subscription that ends with a lifetime.
@file:JvmName("MessageBusKt")
package com.jetbrains.rd.platform.util

import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, handler: L) {
  val subscription: Pair<Topic<*>, Any> = topic to handler
  subscribers.add(subscription)
  lifetime.onTermination { subscribers.remove(subscription) }
}

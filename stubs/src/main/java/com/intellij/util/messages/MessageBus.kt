// Stand-in for the host (the IDE platform): the message bus; listeners subscribe to a topic through a connection.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import java.util.concurrent.CopyOnWriteArrayList

class Topic<L : Any>(val displayName: String, val listenerClass: Class<L>)

class MessageBus {
  internal val subscribers = CopyOnWriteArrayList<Pair<Topic<*>, Any>>()

  fun connect(parentDisposable: Disposable): MessageBusConnection = MessageBusConnection(this)

  fun connect(): MessageBusConnection = MessageBusConnection(this)

  /** A connection that lives as long as the bus. */
  fun simpleConnect(): MessageBusConnection = MessageBusConnection(this)

  /** A publisher whose every call goes to each listener subscribed to [topic]. */
  fun <L : Any> syncPublisher(topic: Topic<L>): L = topic.listenerClass.cast(
    java.lang.reflect.Proxy.newProxyInstance(topic.listenerClass.classLoader, arrayOf(topic.listenerClass)) { _, method, args ->
      subscribers.filter { it.first == topic }.forEach { method.invoke(it.second, *(args ?: emptyArray())) }
      null
    })
}

class MessageBusConnection internal constructor(private val bus: MessageBus) {
  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    bus.subscribers.add(topic to handler)
  }
}

package com.intellij.platform.split.connection.wire

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** The states of [property] as a flow: its current value, then every change. */
internal class ConnectionStateFlow(private val property: ObservableProperty) : Flow<ConnectionState> {
  override suspend fun collect(collector: FlowCollector<ConnectionState>) {
    callbackFlow {
      val definition = LifetimeDefinition()
      property.advise(definition) { trySend(it) }
      awaitClose { definition.terminate() }
    }.collect(collector)
  }
}

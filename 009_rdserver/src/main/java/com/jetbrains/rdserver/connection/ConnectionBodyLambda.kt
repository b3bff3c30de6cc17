package com.jetbrains.rdserver.connection

import com.intellij.platform.split.connection.W.W.q.E
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

/** Connects through [factory]; the connection lives as long as [lifetime]. */
internal class ConnectionBodyLambda(private val factory: E, private val lifetime: LifetimeDefinition) {
  suspend operator fun invoke(scope: CoroutineScope): IProtocol = factory.W(lifetime)
}

package com.intellij.platform.split.connection.W.W.q

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

/** Opens a guest's connection: [W] connects and gives its protocol, which lives as long as the lifetime given. */
fun interface E {
  suspend fun W(lifetime: Lifetime): IProtocol
}

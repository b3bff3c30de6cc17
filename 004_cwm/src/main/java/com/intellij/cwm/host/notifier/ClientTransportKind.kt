package com.intellij.cwm.host.notifier

import com.jetbrains.codeWithMe.client.ClientDescriptor

/** Names a connected client by its product and version. */
object ClientTransportKind {
  @JvmStatic
  fun moniker(client: ClientDescriptor): String = "${client.productCode()}-${client.version()}"
}

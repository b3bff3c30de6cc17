// Stand-in for the host (the IDE platform): answers an rd call with a suspending handler run for the calling client.
@file:JvmName("RdCallsKt")
package com.intellij.openapi.rd.util

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime

fun <TReq, TRes> RdCall<TReq, TRes>.setSuspendPreserveClientId(handler: suspend (Lifetime, TReq) -> TRes) {
  set { request: TReq -> Lifetime.using { lifetime -> handler(lifetime, request) } }
}

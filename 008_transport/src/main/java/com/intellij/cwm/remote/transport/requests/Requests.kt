package com.intellij.cwm.remote.transport.requests

import com.jetbrains.codeWithMe.W.D
import com.jetbrains.codeWithMe.W.H
import com.jetbrains.codeWithMe.W.Q
import com.jetbrains.codeWithMe.W.WE
import com.jetbrains.codeWithMe.W.WZ
import com.jetbrains.codeWithMe.W.c
import com.jetbrains.codeWithMe.W.q
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.net.URI

class ConnectRequest(server: URI, body: H) : JsonRpcRequest<H>(server, "connect", body, H.serializer())

class ConnectFallbackRequest(server: URI, body: c) : JsonRpcRequest<c>(server, "connect/fallback", body, c.serializer())

class DisconnectRequest(server: URI, body: Q) : JsonRpcRequest<Q>(server, "disconnect", body, Q.serializer())

class DisconnectFallbackRequest(server: URI, body: WE) : JsonRpcRequest<WE>(server, "disconnect/fallback", body, WE.serializer())

class SendRequest(server: URI, body: WZ) : JsonRpcRequest<WZ>(server, "send", body, WZ.serializer())

class SessionRequest(server: URI, body: D) : JsonRpcRequest<D>(server, "session", body, D.serializer())

class RefreshRequest(server: URI, body: q) : JsonRpcRequest<q>(server, "refresh", body, q.serializer())

class ExchangeTokenRequest(server: URI, oneTimeToken: String) : JsonRpcRequest<Map<String, String>>(
  server, "token/exchange", mapOf("oneTimeToken" to oneTimeToken), MapSerializer(String.serializer(), String.serializer()))

package com.intellij.cwm.transport

import com.jetbrains.codeWithMe.W.Wg
import com.jetbrains.codeWithMe.W.Wm
import com.jetbrains.codeWithMe.W.Wp
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/** Reads an answer of the server. */
interface ResponseParser<T : Any> {
  fun parse(text: String, type: KClass<T>): T
}

/** An answer with nothing in it but that the call went through. */
@Serializable
class Acknowledgement

/** Reads an answer as JSON of the type asked for. */
open class TypedResponseParser<T : Any>(private val json: Json) : ResponseParser<T> {
  @Suppress("UNCHECKED_CAST")
  override fun parse(text: String, type: KClass<T>): T = json.decodeFromString(json.serializersModule.serializer(type.java), text) as T
}

class ConnectResponseParser(json: Json) : TypedResponseParser<Acknowledgement>(json)
class ConnectFallbackParser(json: Json) : TypedResponseParser<Acknowledgement>(json)
class DisconnectResponseParser(json: Json) : TypedResponseParser<Acknowledgement>(json)
class DisconnectFallbackParser(json: Json) : TypedResponseParser<Acknowledgement>(json)
class RefreshParser(json: Json) : TypedResponseParser<Acknowledgement>(json)
class SendRequestParser(json: Json) : TypedResponseParser<Wm>(json)
class SessionParser(json: Json) : TypedResponseParser<Wp>(json)
class ExchangeTokenParser(json: Json) : TypedResponseParser<Wg>(json)

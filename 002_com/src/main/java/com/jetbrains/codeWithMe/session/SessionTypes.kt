package com.jetbrains.codeWithMe.session

import java.net.URI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Transport a connection uses. */
@Serializable
enum class Protocol { TCP, WEB_SOCKET, QUIC, TURN }

/** What a side of a session can do. */
@Serializable
enum class Capability { EDIT, FOLLOW, VOICE, TERMINAL, PORT_FORWARDING }

/** Parts a client build is made of. */
@Serializable
enum class ModuleType { CLIENT, JRE, PLUGINS }

/** A network endpoint of a session. */
@Serializable
data class ArtifactInfo(val host: String, val port: Int)

/** Plug-ins the client has to load for a session. */
@Serializable
data class PluginsConfig(val pluginIds: List<String>)

/** A downloadable part of a client build. */
@Serializable
data class Artifact(val type: ModuleType, val url: String)

@Serializable
data class Credentials(val user: String, val password: String? = null)

@Serializable
data class Participant(val name: String)

@Serializable
class QData

@Serializable
class RData

internal object Parser {
  val descriptor: KSerializer<ConnectionParams2> = ConnectionParams2.serializer()
}

internal object QDescriptorHolder {
  val descriptor: KSerializer<QData> = QData.serializer()
}

/** Writes a URI as its string form. */
object UriSerializer : KSerializer<URI> {
  override val descriptor = PrimitiveSerialDescriptor("java.net.URI", PrimitiveKind.STRING)
  override fun serialize(encoder: Encoder, value: URI) = encoder.encodeString(value.toString())
  override fun deserialize(decoder: Decoder): URI = URI(decoder.decodeString())
}

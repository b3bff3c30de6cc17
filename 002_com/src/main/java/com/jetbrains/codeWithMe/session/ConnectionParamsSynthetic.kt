package com.jetbrains.codeWithMe.session

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

// The element serializers ConnectionParamsSerializer names.
internal val ArtifactInfoSerializer = ArtifactInfo.serializer()
internal val PluginsConfigSerializer = PluginsConfig.serializer()

/** The deserializing constructor: [seen] has one bit per element read; absent optional ones keep their defaults. */
@OptIn(InternalSerializationApi::class)
internal fun ConnectionParams(
  seen: Int, projectName: String?, userName: String?, protocol: Protocol?, token: String?, gateway: String?,
  serverEndpoint: ArtifactInfo?, clientEndpoint: ArtifactInfo?, secure: Boolean, endpoints: List<ArtifactInfo>?,
  fallbackEndpoint: ArtifactInfo?, options: PluginsConfig?, capabilities: Set<Capability>?, enabled: Boolean?,
  description: String?, properties: Map<String, String>?, region: String?, verbose: Boolean?,
  @Suppress("UNUSED_PARAMETER") marker: Any?,
): ConnectionParams {
  if (seen and 0x63 != 0x63) throwMissingFieldException(seen, 0x63, ConnectionParamsSerializer.descriptor)
  return ConnectionParams(projectName!!, userName!!, protocol!!, token, gateway, serverEndpoint!!, clientEndpoint!!, secure,
                          endpoints, fallbackEndpoint, options, capabilities, enabled, description, properties, region, verbose)
}

/** Writes [self]'s elements; optional ones left at their default are written only where the format asks for defaults. */
@OptIn(ExperimentalSerializationApi::class)
internal fun ConnectionParams.Companion.write(self: ConnectionParams, output: CompositeEncoder, desc: SerialDescriptor) {
  fun <T : Any> optional(index: Int, serializer: kotlinx.serialization.KSerializer<T>, value: T?) {
    if (output.shouldEncodeElementDefault(desc, index) || value != null) output.encodeNullableSerializableElement(desc, index, serializer, value)
  }
  output.encodeStringElement(desc, 0, self.projectName)
  output.encodeStringElement(desc, 1, self.userName)
  output.encodeSerializableElement(desc, 2, Protocol.serializer(), self.protocol)
  optional(3, String.serializer(), self.token)
  optional(4, String.serializer(), self.gateway)
  output.encodeSerializableElement(desc, 5, ArtifactInfoSerializer, self.serverEndpoint)
  output.encodeSerializableElement(desc, 6, ArtifactInfoSerializer, self.clientEndpoint)
  if (output.shouldEncodeElementDefault(desc, 7) || self.secure) output.encodeBooleanElement(desc, 7, self.secure)
  optional(8, ListSerializer(ArtifactInfoSerializer), self.endpoints)
  optional(9, ArtifactInfoSerializer, self.fallbackEndpoint)
  optional(10, PluginsConfigSerializer, self.options)
  optional(11, SetSerializer(Capability.serializer()), self.capabilities)
  optional(12, Boolean.serializer(), self.enabled)
  optional(13, String.serializer(), self.description)
  optional(14, MapSerializer(String.serializer(), String.serializer()), self.properties)
  optional(15, String.serializer(), self.region)
  optional(16, Boolean.serializer(), self.verbose)
}

package com.jetbrains.codeWithMe.session

import kotlinx.serialization.Serializable

@Serializable
public data class ConnectionParams(
  val projectName: String,
  val userName: String,
  val protocol: Protocol,
  val token: String? = null,
  val gateway: String? = null,
  val serverEndpoint: ArtifactInfo,
  val clientEndpoint: ArtifactInfo,
  val secure: Boolean = false,
  val endpoints: List<ArtifactInfo>? = null,
  val fallbackEndpoint: ArtifactInfo? = null,
  val options: PluginsConfig? = null,
  val capabilities: Set<Capability>? = null,
  val enabled: Boolean? = null,
  val description: String? = null,
  val properties: Map<String, String>? = null,
  val region: String? = null,
  val verbose: Boolean? = null,
)

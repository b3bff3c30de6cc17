package com.jetbrains.codeWithMe.session

import java.net.URI
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionParams2(
  val name: String,
  val description: String? = null,
  @Serializable(with = UriSerializer::class)
  val serverUri: URI,
  @Serializable(with = UriSerializer::class)
  val clientUri: URI,
  val credentials: Credentials? = null,
  val capabilities: Set<Capability>,
  val token: String? = null,
  val participants: List<Participant>,
  val port: Int? = null,
  val options: ArtifactInfo? = null,
)

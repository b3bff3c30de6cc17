package com.jetbrains.codeWithMe.session

import kotlinx.serialization.Serializable
import kotlin.DeprecationLevel

@Serializable
data class ClientBuildSpec(
  val productId: String,
  val productVersion: String,
  @Deprecated(
    message = "Do not use, only compatibleClientUrl defines a unique ID for client",
    level = DeprecationLevel.ERROR
  )
  val platform: String,
  val compatibleClientUrl: String?,
  @Deprecated(
    message = "Do not use, only compatibleJreUrl defines a unique ID for jre",
    level = DeprecationLevel.ERROR
  )
  val compatibleJreUrl: String?,
  val modules: Set<ModuleType>,
  val artifacts: List<Artifact>? = null,
  val jreBuildId: String? = null,
  val extra: String? = null,
)

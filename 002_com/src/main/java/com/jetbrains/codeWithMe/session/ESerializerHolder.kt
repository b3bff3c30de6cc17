package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for ConnectionParams2
object ESerializerHolder {

  /**
   * Erasure means only the KSerializer part is checked here, not ConnectionParams2.
   */
  fun serializer() = Parser.descriptor as KSerializer<ConnectionParams2>
}

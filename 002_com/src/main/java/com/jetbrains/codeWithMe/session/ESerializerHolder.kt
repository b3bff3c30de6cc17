package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for ConnectionParams2
object ESerializerHolder {

  /**
   * Returns the serializer generated for ConnectionParams2.
   */
  fun serializer(): KSerializer<ConnectionParams2> = Parser.descriptor
}

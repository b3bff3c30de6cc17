package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for RData
object RSerializerHolder {

  /**
   * Returns the serializer generated for RData.
   */
  fun serializer(): KSerializer<RData> = RData.serializer()
}

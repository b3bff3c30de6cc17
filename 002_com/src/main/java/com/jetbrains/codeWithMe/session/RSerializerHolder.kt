package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for RData
object RSerializerHolder {

  /**
   * The type argument isn't checked at runtime; a wrong value fails on first use.
   */
  fun serializer() = JreOptionsSerializer.descriptor as KSerializer<RData>
}

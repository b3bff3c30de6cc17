package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for QData
object QSerializerHolder {
  /**
   * Returns the serializer generated for QData.
   */
  fun serializer(): KSerializer<QData> = QDescriptorHolder.descriptor
}

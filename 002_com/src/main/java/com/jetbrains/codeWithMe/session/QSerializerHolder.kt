package com.jetbrains.codeWithMe.session

import kotlinx.serialization.KSerializer

// Exposes the generated serializer for QData
object QSerializerHolder {
  /**
   * The cast's type argument is erased, so a mismatch surfaces where serialization runs, not here.
   */
  fun serializer() = QDescriptorHolder.descriptor as KSerializer<QData>
}

package com.jetbrains.thinclient.lux

import com.intellij.platform.split.connection.wire.stats.WireStats

/** The client's lux service: the statistics of the wire its panels come over, while they are gathered. */
class LuxClientService {
  @Volatile
  var wireStats: WireStats? = null

  companion object {
    private val instance = LuxClientService()

    @JvmStatic
    fun getInstance(): LuxClientService = instance
  }
}

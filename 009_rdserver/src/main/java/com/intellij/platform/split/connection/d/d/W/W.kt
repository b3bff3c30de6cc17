package com.intellij.platform.split.connection.d.d.W

/** The timeouts of connecting: [N] gives the ones in force; [d] is the time a connection may take to open, in milliseconds. */
class W private constructor(private val connectTimeoutMillis: Long) {
  fun d(): Long = connectTimeoutMillis

  companion object {
    private val DEFAULT = W(30_000)

    @JvmStatic
    fun N(): W = DEFAULT
  }
}

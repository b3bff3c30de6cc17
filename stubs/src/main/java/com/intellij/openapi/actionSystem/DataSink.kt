// Stand-in for the host (the IDE platform): where data providers put data, at once or computed when asked.
// The first value put for a key stands; later ones for the same key are ignored.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T : Any> set(key: DataKey<T>, data: T?)

  fun <T : Any> lazy(key: DataKey<T>, data: () -> T?)

  /** Puts an explicit null for [key]. */
  fun <T : Any> lazyNull(key: DataKey<T>)
}

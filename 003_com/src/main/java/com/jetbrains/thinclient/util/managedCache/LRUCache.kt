package com.jetbrains.thinclient.util.managedCache

/**
 * Map that drops its least recently used entry once it holds more than [maxSize] entries.
 */
internal class LRUCache<K, V>(private val maxSize: Int = 1024) : LinkedHashMap<K, V>(16, 0.75f, true) {
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}

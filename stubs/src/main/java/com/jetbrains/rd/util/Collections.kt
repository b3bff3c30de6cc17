// Stand-in for the host (the rd framework): collection helpers bound to a lifetime.
@file:JvmName("CollectionsKt")
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds [value], which must not be there yet, and removes it when [lifetime] ends. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  require(value !in this) { "$value is already added" }
  add(value)
  lifetime.onTermination { remove(value) }
}

/** Puts [value] under [key] and removes it when [lifetime] ends. */
fun <K : Any, V : Any> com.jetbrains.rd.util.reactive.ViewableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  this[key] = value
  lifetime.onTermination { remove(key) }
}

/** Puts [value] under [key], which must not be there yet, and removes it when [lifetime] ends. */
fun <K : Any, V : Any> com.jetbrains.rd.util.reactive.ViewableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(!containsKey(key)) { "$key is already added" }
  this[key] = value
  lifetime.onTermination { remove(key) }
}

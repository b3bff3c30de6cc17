// Stand-in for the host (the IDE platform): its concurrent list and the factory for it; mapping, filtering and searching a collection.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

interface ConcurrentList<E> : MutableList<E>

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()

  @JvmStatic
  fun <T, V> map(items: Collection<T>, mapping: java.util.function.Function<in T, out V>): List<V> = items.map { mapping.apply(it) }

  @JvmStatic
  fun <T> filter(items: Collection<T>, condition: java.util.function.Predicate<in T>): List<T> = items.filter { condition.test(it) }

  @JvmStatic
  fun <T> find(items: Collection<T>, condition: java.util.function.Predicate<in T>): T? = items.firstOrNull { condition.test(it) }

  @JvmStatic
  fun <T> exists(items: Collection<T>, condition: java.util.function.Predicate<in T>): Boolean = items.any { condition.test(it) }

  private class CopyOnWriteConcurrentList<T> : CopyOnWriteArrayList<T>(), ConcurrentList<T>
}

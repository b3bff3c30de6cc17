// Stand-in for the host (the IDE platform): its concurrent list and the factory for it.
package com.intellij.util.containers

import java.util.concurrent.CopyOnWriteArrayList

interface ConcurrentList<E> : MutableList<E>

object ContainerUtil {
  @JvmStatic
  fun <T> createConcurrentList(): ConcurrentList<T> = CopyOnWriteConcurrentList()

  private class CopyOnWriteConcurrentList<T> : CopyOnWriteArrayList<T>(), ConcurrentList<T>
}

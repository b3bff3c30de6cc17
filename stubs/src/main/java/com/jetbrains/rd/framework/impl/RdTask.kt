// Stand-in for the host (the IDE platform): the pending answer of an rd call, set once by its handler.
package com.jetbrains.rd.framework.impl

import java.util.concurrent.CompletableFuture

class RdTask<T> : CompletableFuture<T>() {
  fun set(value: T) {
    complete(value)
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.set(value) }
  }
}

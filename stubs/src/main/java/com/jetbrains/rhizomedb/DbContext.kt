// Stand-in for the host (the IDE platform): the entity database context bound to the current thread, if any.
package com.jetbrains.rhizomedb

class DbContext<out Q>(val impl: Q) {
  companion object {
    private val bound = ThreadLocal<DbContext<*>?>()

    fun isBound(): Boolean = bound.get() != null

    fun current(): DbContext<*> = bound.get() ?: throw IllegalStateException("No database context is bound")

    /** Runs [body] with [context] bound to this thread. */
    fun <T> withContext(context: DbContext<*>, body: () -> T): T {
      val before = bound.get()
      bound.set(context)
      try { return body() } finally { bound.set(before) }
    }
  }
}

// Stand-in for the host (the IDE platform): rd lifetimes. A definition really terminates its nested
// lifetimes and runs its termination callbacks, last added first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime internal constructor() {
  private val callbacks = ArrayList<() -> Unit>()

  @Volatile
  internal var alive: Boolean = true

  /** Runs [action] when this lifetime terminates, at once if it already has. */
  fun onTermination(action: () -> Unit) {
    val runNow = synchronized(callbacks) { if (alive) { callbacks.add(action); false } else true }
    if (runNow) action()
  }

  /** A coroutine scope cancelled when this lifetime terminates. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  /** Runs [opening] if alive and [terminationAction] when this lifetime terminates; null if already terminated. */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!alive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /** As [bracketIfAlive], but throws a [CancellationException] if this lifetime has terminated already. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!alive) throw CancellationException("The lifetime has terminated")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /** Runs [action] if this lifetime is alive; null if it has terminated. */
  fun <T> executeIfAlive(action: () -> T): T? = if (alive) action() else null

  fun createNested(): LifetimeDefinition = LifetimeDefinition().also { nested ->
    onTermination { nested.terminate() }
  }

  protected fun doTerminate(): Boolean {
    val toRun = synchronized(callbacks) {
      if (!alive) return false
      alive = false
      callbacks.toList().asReversed().also { callbacks.clear() }
    }
    toRun.forEach { it() }
    return true
  }

  companion object {
    val Eternal: Lifetime = Lifetime()

    /** Runs [block] in a new lifetime that terminates when it returns. */
    inline fun <T> using(block: (Lifetime) -> T): T {
      val definition = LifetimeDefinition()
      try {
        return block(definition)
      }
      finally {
        definition.terminate()
      }
    }
  }
}

class LifetimeDefinition() : Lifetime() {
  /** A definition that also terminates with [parent]. */
  constructor(parent: Lifetime) : this() {
    parent.onTermination { terminate() }
  }

  val lifetime: Lifetime get() = this

  fun terminate(supportsTerminationUnderExecuting: Boolean = false): Boolean = doTerminate()
}

val Lifetime.isAlive: Boolean get() = alive

val Lifetime.isNotAlive: Boolean get() = !alive

/** A lifetime that terminates as soon as this one or [other] does. */
fun Lifetime.intersect(other: Lifetime): LifetimeDefinition = createNested().also { nested -> other.onTermination { nested.terminate() } }

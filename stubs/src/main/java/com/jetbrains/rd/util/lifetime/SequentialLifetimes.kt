// Stand-in for the host (the IDE platform): rd sequential lifetimes. Each next() terminates the
// lifetime handed out before and returns a fresh one nested in the parent.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  fun next(): Lifetime {
    val fresh = synchronized(this) {
      current?.terminate()
      parent.createNested().also { current = it }
    }
    return fresh
  }
}

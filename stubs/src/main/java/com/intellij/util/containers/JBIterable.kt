// Stand-in for the host (the IDE platform): lazily evaluated sequences, and the pre-order walk of a tree.
package com.intellij.util.containers

class JBIterable<E>(private val source: Sequence<E>) : Iterable<E> {
  override fun iterator(): Iterator<E> = source.iterator()

  fun skip(count: Int): JBIterable<E> = JBIterable(source.drop(count))

  fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(source.filter(condition))

  fun find(condition: (E) -> Boolean): E? = source.find(condition)

  /** The first element, null if there is none. */
  fun first(): E? = source.firstOrNull()
}

/** Walks the tree under [root], [children] giving each node's children. */
class JBTreeTraverser<T>(private val root: T, private val children: (T) -> Iterable<T>) {
  fun preOrderDfsTraversal(): JBIterable<T> = JBIterable(sequence { walk(root) })

  private suspend fun SequenceScope<T>.walk(node: T) {
    yield(node)
    for (child in children(node)) walk(child)
  }
}

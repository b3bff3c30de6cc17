// Stand-in for the host (the IDE platform): a starter whose work is a suspending start.
package com.intellij.openapi.application

abstract class ModernApplicationStarter : ApplicationStarter {
  final override fun main(args: List<String>): Unit =
    throw UnsupportedOperationException("Use start(args)")

  abstract suspend fun start(args: List<String>)
}

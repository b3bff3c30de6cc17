// Stand-in for the host (the IDE platform): a disposable that is disposed when a lifetime ends.
@file:JvmName("LifetimeDisposables")
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime

/** A lifetime that ends when this disposable is disposed through Disposer. */
fun Disposable.defineNestedLifetime(): com.jetbrains.rd.util.lifetime.LifetimeDefinition =
  com.jetbrains.rd.util.lifetime.LifetimeDefinition().also { definition -> com.intellij.openapi.util.Disposer.register(this) { definition.terminate() } }

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val disposable = object : Disposable {
    override fun dispose() {}

    override fun toString() = debugName
  }
  onTermination { disposable.dispose() }
  return disposable
}

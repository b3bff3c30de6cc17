// Stand-in for the host (the IDE platform): a disposable that is disposed when a lifetime ends.
@file:JvmName("LifetimeDisposables")
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val disposable = object : Disposable {
    override fun dispose() {}

    override fun toString() = debugName
  }
  onTermination { disposable.dispose() }
  return disposable
}

// Stand-in for the host (the IDE platform): the application's lifetime, ended when the application exits.
@file:JvmName("ApplicationLifetimeKt")
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val ownerLifetimes = WeakHashMap<Any, LifetimeDefinition>()

/** The lifetime of [owner] (the application, a project), ended when the process exits. */
internal fun lifetimeUntilExit(owner: Any): Lifetime = synchronized(ownerLifetimes) {
  ownerLifetimes.getOrPut(owner) {
    LifetimeDefinition().also { definition -> Runtime.getRuntime().addShutdownHook(Thread { definition.terminate() }) }
  }
}

val Application.lifetime: Lifetime
  get() = lifetimeUntilExit(this)

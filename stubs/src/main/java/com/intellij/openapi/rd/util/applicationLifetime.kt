// Stand-in for the host (the IDE platform): the application's lifetime, ended when the application exits.
@file:JvmName("ApplicationLifetimeKt")
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val applicationLifetimes = WeakHashMap<Application, LifetimeDefinition>()

val Application.lifetime: Lifetime
  get() = synchronized(applicationLifetimes) {
    applicationLifetimes.getOrPut(this) {
      LifetimeDefinition().also { definition -> Runtime.getRuntime().addShutdownHook(Thread { definition.terminate() }) }
    }
  }

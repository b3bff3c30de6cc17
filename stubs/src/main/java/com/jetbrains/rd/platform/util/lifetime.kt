// Stand-in for the host (the IDE platform): a project's lifetime, ended when the process exits.
@file:JvmName("ProjectLifetimeKt")
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val projectLifetimes = WeakHashMap<Project, LifetimeDefinition>()

val Project.lifetime: Lifetime
  get() = synchronized(projectLifetimes) {
    projectLifetimes.getOrPut(this) {
      LifetimeDefinition().also { definition -> Runtime.getRuntime().addShutdownHook(Thread { definition.terminate() }) }
    }
  }

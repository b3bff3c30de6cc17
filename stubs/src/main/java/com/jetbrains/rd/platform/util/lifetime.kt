// Stand-in for the host (the IDE platform): a project's lifetime, ended when the process exits.
@file:JvmName("ProjectLifetimeKt")
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetimeUntilExit
import com.jetbrains.rd.util.lifetime.Lifetime

val Project.lifetime: Lifetime
  get() = lifetimeUntilExit(this)

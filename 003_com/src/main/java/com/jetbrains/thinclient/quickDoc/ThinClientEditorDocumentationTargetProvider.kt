package com.jetbrains.thinclient.quickDoc

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes

/**
 * Gives the thin client's documentation targets of a [project]; each new target's session ends the one before.
 */
internal class ThinClientEditorDocumentationTargetProvider(val project: Project, lifetime: Lifetime) {
  private val lifetimes = SequentialLifetimes(lifetime)

  val nextLifetime: Lifetime get() = lifetimes.next()
}

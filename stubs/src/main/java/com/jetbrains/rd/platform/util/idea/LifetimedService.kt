// Stand-in for the host (the IDE platform): a service whose lifetime ends when it is disposed.
package com.jetbrains.rd.platform.util.idea

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService {
  private val lifetimeDefinition = LifetimeDefinition()
  protected val serviceLifetime: Lifetime get() = lifetimeDefinition

  open fun dispose() {
    lifetimeDefinition.terminate()
  }
}

package com.intellij.cwm.plugin.common.users

/** Marks following requests this client makes itself, so that their echo from the model is not answered. */
object UserRequestFollowingCookie {
  private val local = ThreadLocal.withInitial { false }

  val isLocalChange: Boolean get() = local.get()

  fun <T> using(action: () -> T): T {
    val outer = local.get()
    local.set(true)
    try {
      return action()
    }
    finally {
      local.set(outer)
    }
  }
}

package com.jetbrains.codeWithMe.model

import java.lang.reflect.Method

/**
 * Packs the arguments of an indirect static call and resolves its target by id. The table naming
 * the targets was not shipped, so no id resolves.
 */
object ReflectiveInvoker {
  @JvmStatic
  fun packArguments(vararg arguments: Any?): Array<Any?> = arrayOf(*arguments)

  @JvmStatic
  fun resolveMethod(methodId: Long, seed: Long): Method =
    throw NoSuchMethodException("No method is known under id $methodId")
}

/** The same helper under the name the no-lobby starter uses. */
typealias ReflectiveCalls = ReflectiveInvoker

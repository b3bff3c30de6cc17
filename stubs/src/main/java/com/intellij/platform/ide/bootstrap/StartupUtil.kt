// Stand-in for the host (the IDE platform): the IDE's start; the deferred is set while an initial start runs.
package com.intellij.platform.ide.bootstrap

import kotlinx.coroutines.CompletableDeferred

object StartupUtil {
  @JvmField
  @Volatile
  var isInitialStart: CompletableDeferred<Boolean>? = null
}

// Stand-in for the host (the IDE platform): what the frontend process is; it controls the IDE only when started so.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  fun isController(): Boolean = java.lang.Boolean.getBoolean("frontend.is.controller")
}

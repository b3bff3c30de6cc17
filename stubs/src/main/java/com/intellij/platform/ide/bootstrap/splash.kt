// Stand-in for the host (the IDE platform): the splash window shown while the IDE starts.
@file:JvmName("SplashManagerKt")
package com.intellij.platform.ide.bootstrap

import java.awt.Window

/** The splash window, while one is shown. */
@Volatile
var splashWindow: Window? = null

fun hideSplash() {
  splashWindow?.dispose()
  splashWindow = null
}

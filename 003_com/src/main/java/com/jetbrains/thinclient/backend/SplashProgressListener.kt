package com.jetbrains.thinclient.backend

import com.intellij.openapi.progress.util.ProgressWindow
import com.intellij.platform.ide.bootstrap.hideSplash

// Hides the splash screen as soon as a progress window appears.
class SplashProgressListener : ProgressWindow.Listener {
    override fun progressWindowCreated(pw: ProgressWindow) {
        hideSplash()
    }
}

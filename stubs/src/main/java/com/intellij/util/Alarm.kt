// Stand-in for the host (the IDE platform): runs requests on the EDT after a delay until disposed.
package com.intellij.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ModalityState
import javax.swing.SwingUtilities
import javax.swing.Timer

open class Alarm(parent: Disposable) : Disposable {
  @Volatile var isDisposed: Boolean = false
    private set

  fun addRequest(request: () -> Unit, delayMillis: Int, modalityState: ModalityState) {
    if (isDisposed) return
    SwingUtilities.invokeLater {
      Timer(delayMillis) { if (!isDisposed) request() }.apply { isRepeats = false }.start()
    }
  }

  fun addRequest(request: Runnable, delayMillis: Int) {
    addRequest({ request.run() }, delayMillis, ModalityState.current())
  }

  override fun dispose() {
    isDisposed = true
  }
}

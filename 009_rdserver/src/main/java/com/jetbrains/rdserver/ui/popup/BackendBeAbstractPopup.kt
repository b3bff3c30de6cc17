package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import javax.swing.JComponent
import javax.swing.JPanel

/** A popup the backend shows on a client, described by [settings] and filled by its content provider. */
class BackendBeAbstractPopup(val settings: BePopupSettings, contentProvider: BeListPopupContentProvider<*>) : JBPopup {
  var contentProvider: BeListPopupContentProvider<*> = contentProvider
    private set

  private val content = JPanel()

  override fun getContent(): JComponent = content

  fun setPopupContentProvider(provider: BeListPopupContentProvider<*>) {
    contentProvider = provider
  }

  /** The client session that popups made on this thread are shown to, while one is being served. */
  class SharedState(val session: ClientAppSession)

  companion object {
    private val sharedState = ThreadLocal<SharedState?>()

    fun getSharedState(): SharedState? = sharedState.get()

    fun setSharedState(state: SharedState?) = sharedState.set(state)

    private val popupWindows = java.util.concurrent.ConcurrentHashMap<Pair<ClientAppSession, Int>, java.awt.Window>()

    /** The window of the popup a client knows by [id]; null when it is not shown. */
    fun getPopupWindow(id: Int, session: ClientAppSession): java.awt.Window? = popupWindows[session to id]
  }
}

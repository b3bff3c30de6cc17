package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.WeakHashMap
import javax.swing.JComponent

/** The client's side of the host's Settings pages: their lifetimes, and the components lately shown per project. */
class ThinClientRemoteSettingsManager : Disposable {
  private val caches = HashMap<Project?, FixedSizeFifoDeque>()

  fun getDirectTransferComponentsCache(project: Project?): FixedSizeFifoDeque =
    synchronized(caches) { caches.getOrPut(project) { FixedSizeFifoDeque(CACHED_COMPONENTS) } }

  override fun dispose() {}

  /**
   * The components shown last, newest first. A component pushed out past [capacity] gets its eviction
   * action, which drops it unless it is still shown.
   */
  class FixedSizeFifoDeque(private val capacity: Int) {
    private val entries = ArrayDeque<Pair<JComponent, () -> Unit>>()

    fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
      val evicted = synchronized(entries) {
        entries.removeAll { it.first === component }
        entries.addFirst(component to onEvicted)
        if (entries.size > capacity) entries.removeLast() else null
      }
      evicted?.second?.invoke()
    }

    fun remove(component: JComponent) {
      synchronized(entries) { entries.removeAll { it.first === component } }
    }

    operator fun contains(component: JComponent): Boolean = synchronized(entries) { entries.any { it.first === component } }
  }

  companion object {
    private const val CACHED_COMPONENTS = 5
    private val managers = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsManager>()

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      synchronized(managers) { managers.getOrPut(session) { ThinClientRemoteSettingsManager() } }
  }
}

package com.jetbrains.rdserver.lux.services

import com.intellij.util.application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The host's service of Lux windows sent to clients.
 */
class LuxHostService {
  /** Set when the welcome frame waits until a client connects instead of showing at start. */
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  private val adapters = ConcurrentHashMap<Int, LuxComponentAdapter>()
  private val nextId = AtomicInteger()

  /** The connection new windows are bound to, while a client is connected. */
  @Volatile
  var connection: LuxHostConnection? = null

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  fun register(lifetime: Lifetime, adapter: LuxComponentAdapter): Int {
    val id = nextId.incrementAndGet()
    adapters[id] = adapter
    lifetime.onTermination { adapters.remove(id) }
    return id
  }

  fun getAdapter(id: Int): LuxComponentAdapter? = adapters[id]

  fun bindIfPossible(adapter: LuxComponentAdapter) {
    connection?.let { adapter.bindTo(it) }
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = application.getService(LuxHostService::class.java)
  }
}

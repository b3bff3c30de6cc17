package com.intellij.cwm.guest

/** The project's sync with its guests: started when a guest comes, connected again when one leaves. */
class SyncService {
  @Volatile
  var started: Boolean = false
    private set

  @Volatile
  var connections: Int = 0
    private set

  fun start() {
    started = true
  }

  fun connect() {
    connections++
  }
}

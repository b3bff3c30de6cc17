package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent

/** Sends the frontend's events to the host's lux panels. */
class LuxEventSynchronizer {
  /** Told of every event sent. */
  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }
}

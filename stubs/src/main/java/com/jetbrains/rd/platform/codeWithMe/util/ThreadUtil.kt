// Stand-in for the host (the IDE platform): thread helpers.
package com.jetbrains.rd.platform.codeWithMe.util

object ThreadUtil {
  /** Waits up to [timeoutMs] for [thread] to end by itself, then interrupts it and waits again. */
  @JvmStatic
  fun gracefullyJoinThread(thread: Thread, timeoutMs: Long = 1000) {
    thread.join(timeoutMs)
    if (thread.isAlive) {
      thread.interrupt()
      thread.join(timeoutMs)
    }
  }
}

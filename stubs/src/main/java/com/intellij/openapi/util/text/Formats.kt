// Stand-in for the host (the IDE platform): formatting durations for messages.
package com.intellij.openapi.util.text

import java.time.Duration

object Formats {
  /** "1 m 5 s 20 ms" style: the non-zero units, largest first. */
  @JvmStatic
  fun formatDuration(duration: Duration): String {
    val parts = listOf(duration.toHours() to "h", duration.toMinutesPart().toLong() to "m",
                       duration.toSecondsPart().toLong() to "s", duration.toMillisPart().toLong() to "ms").filter { it.first != 0L }
    return if (parts.isEmpty()) "0 ms" else parts.joinToString(" ") { "${it.first} ${it.second}" }
  }
}

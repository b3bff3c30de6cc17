package com.intellij.platform.split.connection.wire.stats

import com.intellij.platform.split.connection.wire.entity.stats.EntityWireStats
import java.util.concurrent.ConcurrentHashMap

/** How finely a wire's traffic is counted: for the wire as a whole, or for each entity on it. */
enum class WireStatsGranularity { PerWire, PerEntity }

/** The traffic statistics of a wire, counted at [granularity]; [statisticsFor] gives one entity's. */
class WireStats(private val granularity: WireStatsGranularity) {
  private val entities = ConcurrentHashMap<Long, EntityWireStats>()

  fun looksAt(): WireStatsGranularity = granularity

  fun statisticsFor(rdid: Long): EntityWireStats = entities.computeIfAbsent(rdid) { EntityWireStats() }
}

// Stand-in for the host (the IDE platform): a field of a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

public interface EventField<T> {
}

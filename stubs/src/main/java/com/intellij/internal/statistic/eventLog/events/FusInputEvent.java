// Stand-in for the host (the IDE platform): the input event a usage-statistics event was triggered by.
package com.intellij.internal.statistic.eventLog.events;

public interface FusInputEvent {
}

// Stand-in for the host (the IDE platform): a usage-statistics event with two fields.
// The stand-in host collects no statistics, so logging records nothing.
package com.intellij.internal.statistic.eventLog.events;

public class EventId2<T1, T2> {
  public void log(T1 first, T2 second) {
  }
}

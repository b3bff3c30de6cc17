// Stand-in for the host (the IDE platform): a usage-statistics event with any fields.
// The stand-in host collects no statistics, so logging records nothing.
package com.intellij.internal.statistic.eventLog.events;

import java.util.List;

public class VarargEventId {
  public void log(List<?> pairs) {
  }
}

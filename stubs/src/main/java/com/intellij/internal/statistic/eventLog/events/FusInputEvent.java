// Stand-in for the host (the IDE platform): the input event a usage-statistics event was triggered by.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.AWTEvent;

public final class FusInputEvent {
  private final AWTEvent inputEvent;

  private FusInputEvent(AWTEvent inputEvent) {
    this.inputEvent = inputEvent;
  }

  public static FusInputEvent from(AWTEvent event) {
    return event == null ? null : new FusInputEvent(event);
  }

  public AWTEvent getInputEvent() {
    return inputEvent;
  }
}

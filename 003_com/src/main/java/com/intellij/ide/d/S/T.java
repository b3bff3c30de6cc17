package com.intellij.ide.d.S;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** A reported plug-in session: its descriptor, context, id and the input event that started it. */
class T {
  private final N reporter;
  private final d descriptor;
  private final y context;
  private final String uuid;
  private final FusInputEvent inputEvent;

  T(N reporter, d descriptor, long key, y context, String uuid, FusInputEvent inputEvent) {
    this.reporter = reporter;
    this.descriptor = descriptor;
    this.context = context;
    this.uuid = uuid;
    this.inputEvent = inputEvent;
  }
}

package com.intellij.ide.statistics;

/** The usage log a product support presenter reports its link, settings, licence and error events to. */
public interface EventLogBridge {
}

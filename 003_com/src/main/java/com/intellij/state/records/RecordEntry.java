package com.intellij.state.records;

/** A record that a feedback session's state loads. */
public interface RecordEntry {
}

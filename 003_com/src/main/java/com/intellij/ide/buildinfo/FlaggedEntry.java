package com.intellij.ide.buildinfo;

import com.intellij.ide.model.buildinfo.FlaggedRecord;
import com.intellij.state.records.RecordEntry;

/** A feedback record that carries a flag: the cached files' flagged record. */
public interface FlaggedEntry extends RecordEntry, FlaggedRecord {
}

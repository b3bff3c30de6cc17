package com.intellij.ide.buildinfo;

import com.intellij.ide.filecache.CachedFile;
import com.intellij.ide.filecache.ProjectRef;

/** A project entry of a shared project session, with the cached file read from it. */
public class ProjectEntrySession {
  private final ProjectRef entry;
  private final CachedFile file;

  public ProjectEntrySession(SharedProjectSession session, short keyHigh, ProjectRef entry, short keyMiddle, CachedFile file,
                             int keyLow) {
    this.entry = entry;
    this.file = file;
  }
}

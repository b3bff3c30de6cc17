package com.intellij.ide.buildinfo;

import com.intellij.ide.filecache.CachedFile;
import com.intellij.ide.filecache.ProjectRef;

/** A project of a feedback session, with the cached file read from it. */
public class NodeHandle {
  private final ProjectRef project;
  private final CachedFile file;

  public NodeHandle(FeedbackSession session, short keyHigh, ProjectRef project, short keyMiddle, CachedFile file, int keyLow) {
    this.project = project;
    this.file = file;
  }
}

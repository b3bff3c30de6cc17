package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.FileStorage;

import java.io.File;

/** A feedback session's task runner: its owner, request, session name and log file. */
public class BuildInfoSourceImpl implements BuildInfoSource {
  private final FileStorage owner;
  private final int requestId;
  private final String requestName;
  private final String sessionName;
  private final File logFile;

  public BuildInfoSourceImpl(FeedbackSession session, FileStorage owner, int requestId, long key, String requestName,
                             String sessionName, FeedbackSession host, File logFile) {
    this.owner = owner;
    this.requestId = requestId;
    this.requestName = requestName;
    this.sessionName = sessionName;
    this.logFile = logFile;
  }
}

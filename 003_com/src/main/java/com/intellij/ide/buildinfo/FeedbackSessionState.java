package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;

/** The state of a feedback session's run: the session and the task runner it runs with. */
public class FeedbackSessionState {
  private final FeedbackSession session;
  private final BuildInfoSource taskRunner;

  public FeedbackSessionState(long key, FeedbackSession session, BuildInfoSource taskRunner) {
    this.session = session;
    this.taskRunner = taskRunner;
  }
}

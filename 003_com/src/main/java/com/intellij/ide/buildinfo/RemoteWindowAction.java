package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.ConnectionCallback;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.notification.ActionHandle;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.notification.Settings;

/** The result a feedback session creates: its name, owner, action, settings, callback and message. */
public class RemoteWindowAction extends SessionState {
  private final String name;
  private final FileStorage owner;
  private final ActionHandle action;
  private final Settings settings;
  private final ConnectionCallback callback;
  private final String message;

  public RemoteWindowAction(FeedbackSession session, String name, long key, FileStorage owner, ActionHandle action,
                            Settings settings, ConnectionCallback callback, String message) {
    this.name = name;
    this.owner = owner;
    this.action = action;
    this.settings = settings;
    this.callback = callback;
    this.message = message;
  }
}

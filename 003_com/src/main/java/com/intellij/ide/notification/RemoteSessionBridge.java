package com.intellij.ide.notification;

import com.intellij.ide.dispatch.FileStorage;
import com.intellij.ide.welcome.ConsentModel;

/**
 * Bridges a session's consents and state to the remote side.
 */
public class RemoteSessionBridge {
  private final ConsentModel consentModel;
  private final SessionState sessionState;
  private final long key;
  private final FileStorage storage;

  public RemoteSessionBridge(ConsentModel consentModel, SessionState sessionState, long key, FileStorage storage) {
    this.consentModel = consentModel;
    this.sessionState = sessionState;
    this.key = key;
    this.storage = storage;
  }
}

package com.intellij.ide.dispatch;

import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.welcome.ConsentModel;

/**
 * The base of the dispatch session handlers: holds the model, store, state, consents and actions they share.
 */
public abstract class AbstractSessionHandler {
  protected final FileAnnotation model;
  protected final FileStorage storage;
  protected final SessionState sessionState;
  protected final ConsentModel consentModel;
  protected final ActionRegistry actionRegistry;

  protected AbstractSessionHandler(FileAnnotation model, FileStorage storage, long key, SessionState sessionState,
                                   ConsentModel consentModel, ActionRegistry actionRegistry) {
    this.model = model;
    this.storage = storage;
    this.sessionState = sessionState;
    this.consentModel = consentModel;
    this.actionRegistry = actionRegistry;
  }
}

package com.intellij.ide.dispatch;

import com.intellij.ide.notification.ActionRegistry;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.welcome.ConsentModel;

/** The base of the survey controllers: a session handler over the survey's model and store. */
public abstract class SurveyControllerBase extends AbstractSessionHandler {
  protected SurveyControllerBase(FileAnnotation model, FileStorage storage, long key, SessionState sessionState,
                                 ConsentModel consentModel, ActionRegistry actionRegistry) {
    super(model, storage, key, sessionState, consentModel, actionRegistry);
  }
}

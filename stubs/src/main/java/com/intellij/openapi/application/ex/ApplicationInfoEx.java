// Stand-in for the host (the IDE platform): the running product's build and naming information.
package com.intellij.openapi.application.ex;

public abstract class ApplicationInfoEx {
  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}

// Stand-in for the host (the IDE platform): the running product's build and naming information.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

public abstract class ApplicationInfoEx {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();

  public abstract String getVersionName();

  public abstract BuildNumber getBuild();

  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}

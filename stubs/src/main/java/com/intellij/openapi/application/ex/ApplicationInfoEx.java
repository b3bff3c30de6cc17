// Stand-in for the host (the IDE platform): the running product's build and naming information.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

public abstract class ApplicationInfoEx {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();

  public abstract String getVersionName();

  /** The full product name followed by the version name, when there is one. */
  public String getFullApplicationName() {
    String productName = ApplicationNamesInfo.getInstance().getFullProductName();
    String versionName = getVersionName();
    return versionName == null ? productName : productName + " " + versionName;
  }

  public abstract BuildNumber getBuild();

  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}

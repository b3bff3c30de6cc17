// Stand-in for the host (the IDE platform): the product information of the running build, read from system properties.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.util.BuildNumber;

import java.util.Calendar;

public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl ourShadowInstance = new ApplicationInfoImpl();
  private final Calendar myBuildDate = Calendar.getInstance();

  public static ApplicationInfoEx getShadowInstance() {
    return ourShadowInstance;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return myBuildDate;
  }

  @Override
  public boolean isEAP() {
    return Boolean.getBoolean("idea.is.eap");
  }

  @Override
  public BuildNumber getBuild() {
    return BuildNumber.fromString(System.getProperty("idea.build.number", "999.SNAPSHOT"));
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.version.name");
  }

  @Override
  public String getSubscriptionFormId() {
    return System.getProperty("idea.subscription.form.id");
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return getSubscriptionFormId() != null;
  }
}

// Stand-in for the host (the IDE platform): the A/B experiment option that shows the trial survey.
// The stand-in host runs no experiments, so no user is in the survey's group.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  public static boolean isTrialSurveyEnabled() {
    return false;
  }
}

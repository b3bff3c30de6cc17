// Stand-in for the host (the IDE platform): the options of its A/B experiments.
// The stand-in host runs no experiments, so no option is on.
package com.intellij.platform.experiment.ab.impl;

public enum ABExperimentOption {
  SHOW_TRIAL_SURVEY;

  public boolean isEnabled() {
    return false;
  }
}

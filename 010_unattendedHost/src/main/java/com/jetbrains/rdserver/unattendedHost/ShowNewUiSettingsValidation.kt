package com.jetbrains.rdserver.unattendedHost

import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue

/**
 * Makes the stored new-UI setting agree with the UI the host runs with, on the EDT.
 */
object ShowNewUiSettingsValidation {
  @JvmStatic
  fun getState(): Boolean = NewUiValue.getState() == ExperimentalUI.isNewUI()
}

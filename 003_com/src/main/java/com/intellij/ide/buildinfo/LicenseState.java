package com.intellij.ide.buildinfo;

/** The state of the licence: trial, invalid, unavailable or failed with a message. */
class LicenseState {
}

class TrialLicenseState extends LicenseState {
}

class InvalidLicenseState extends LicenseState {
}

class UnavailableLicenseState extends LicenseState {
}

class ErrorLicenseState extends LicenseState {
  private final String message;

  ErrorLicenseState(String message) {
    this.message = message;
  }

  String getMessage() {
    return message;
  }
}

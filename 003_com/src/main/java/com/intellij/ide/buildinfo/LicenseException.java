package com.intellij.ide.buildinfo;

/** The licence server refused a request. */
class LicenseException extends Exception {
  LicenseException(String message) {
    super(message);
  }
}

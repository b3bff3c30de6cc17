package com.intellij.ide.licensing;

/** The licence server refused a request. */
public class LicenseException extends Exception {
  public LicenseException(String message) {
    super(message);
  }
}

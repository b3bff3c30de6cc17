package com.intellij.ide.licensing;

/** The licence server's answer did not validate: a title and a message for the user. */
public class ValidationException extends LicenseException {
  private final String title;

  public ValidationException(long key, String title, String message) {
    super(message);
    this.title = title;
  }
}

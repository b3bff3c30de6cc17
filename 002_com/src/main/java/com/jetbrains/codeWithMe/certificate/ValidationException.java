package com.jetbrains.codeWithMe.certificate;

/** A certificate path that cannot be built or does not validate. */
public class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }

  public ValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}

package com.intellij.jba.support.errors;

/** A value could not be decoded. */
public class DecodeException extends RuntimeException {
  public DecodeException(String message) {
    super(message);
  }
}

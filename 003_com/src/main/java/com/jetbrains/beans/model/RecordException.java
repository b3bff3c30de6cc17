package com.jetbrains.beans.model;

/** A licence record could not be made. */
public class RecordException extends Exception {
  public RecordException(String message) {
    super(message);
  }
}

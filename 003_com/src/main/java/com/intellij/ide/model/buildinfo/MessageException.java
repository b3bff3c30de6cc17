package com.intellij.ide.model.buildinfo;

/** A record was refused, with the reason. */
public class MessageException extends Exception {
  public MessageException(String message) {
    super(message);
  }
}

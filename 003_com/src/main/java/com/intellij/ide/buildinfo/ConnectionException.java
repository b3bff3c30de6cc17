package com.intellij.ide.buildinfo;

/** A remote session could not be reached. */
public class ConnectionException extends Exception {
  public ConnectionException(String message) {
    super(message);
  }
}

package com.intellij.ide.buildinfo;

/** An asset could not be written. */
public class AssetWriteException extends Exception {
  public AssetWriteException(String message, Throwable cause) {
    super(message, cause);
  }
}

package com.intellij.ide.buildinfo;

/** The licence service could not be reached. */
class ServiceException extends Exception {
  ServiceException(String message) {
    super(message);
  }
}

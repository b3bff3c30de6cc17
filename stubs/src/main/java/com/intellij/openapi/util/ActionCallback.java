// Stand-in for the host (the IDE platform): the outcome of an asynchronous UI operation, done or rejected once.
package com.intellij.openapi.util;

public class ActionCallback {
  public static final ActionCallback DONE = new ActionCallback();
  public static final ActionCallback REJECTED = new ActionCallback();

  static {
    DONE.setDone();
    REJECTED.setRejected();
  }

  private volatile Boolean myDone;

  public void setDone() {
    if (myDone == null) myDone = true;
  }

  public void setRejected() {
    if (myDone == null) myDone = false;
  }

  public boolean isDone() {
    return Boolean.TRUE.equals(myDone);
  }
}

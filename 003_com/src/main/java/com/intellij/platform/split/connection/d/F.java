package com.intellij.platform.split.connection.d;

import com.intellij.platform.split.connection.core.info.model.ConnectionInfo;

/** The split connection's current state, under the one-letter names its callers use. */
public final class F {
  public static final F y = new F();

  private final State state = new State();

  public State W() {
    return state;
  }

  public static final class State {
    private volatile ConnectionInfo connectionInfo;

    /** The info of the connection in use, null while there is none. */
    public ConnectionInfo W() {
      return connectionInfo;
    }

    private volatile boolean linkConnected;

    /** Sets whether the connection of the current link came up; the link loop clears it when the link changes. */
    public void d(boolean connected) {
      linkConnected = connected;
    }
  }
}

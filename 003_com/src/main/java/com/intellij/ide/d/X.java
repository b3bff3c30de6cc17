package com.intellij.ide.d;

import kotlinx.coroutines.Deferred;

/** The plug-in session registry: its providers, sessions, settings, handlers and the plug-ins it has loaded. */
public abstract class X {
  private static int flag;

  /** The flow flag of a tracing build; 0 otherwise. */
  public static int S() {
    return flag;
  }

  public static int d() {
    return flag;
  }

  public abstract Iterable W_4(long key);

  public abstract boolean S(short keyHigh, short keyMiddle, int keyLow);

  public abstract void W(String first, String second, long key, w listener);

  public abstract void W(long key, D handler);

  public abstract K W_5(long key);

  public abstract N W_3(long key);

  public abstract String W_6(short keyHigh, short keyMiddle, int keyLow);

  public abstract I W_8(long key);

  public abstract Deferred W_9(long key);
}

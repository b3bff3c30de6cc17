package com.intellij.ide.welcome;

import com.intellij.ide.buildinfo.Session;

/** A consent shown for a remote consent session: updated from its session, loaded and confirmed. */
public abstract class ConsentItem {
  protected final RemoteSessionProxy proxy;

  protected ConsentItem(RemoteSessionProxy proxy) {
    this.proxy = proxy;
  }

  protected abstract void onSessionUpdated(Session session, short keyHigh, short keyMid, int keyLow);

  public abstract boolean isInvalidated(long key);

  public abstract void requestLoad(short keyHigh, short keyMid, int keyLow);

  abstract void showConfirmationDialog(long key);
}

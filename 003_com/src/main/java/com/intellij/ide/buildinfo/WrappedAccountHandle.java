package com.intellij.ide.buildinfo;

import com.intellij.ide.notification.AccountHandle;

/** An account handle that a remote licence connection hands on in place of the one it wraps. */
public class WrappedAccountHandle implements AccountHandle {
  private final AccountHandle handle;

  public WrappedAccountHandle(long key, AccountHandle handle) {
    this.handle = handle;
  }
}

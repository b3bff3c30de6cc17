package com.intellij.ide.buildinfo;

/** A run of the update checker for its current licence, repeated each period. */
class ClientSession {
  private final UpdateChecker checker;
  private final LicensedAsset current;
  private final long period;

  ClientSession(UpdateChecker checker, LicensedAsset current, long period, long key) {
    this.checker = checker;
    this.current = current;
    this.period = period;
  }
}

package com.intellij.ide.buildinfo;

import com.intellij.ide.license.NodeElement;
import com.intellij.ide.licensing.BuildInfoSource;

/** A checker over a build-info source: refreshed, checked and scheduled by its subclass. */
public abstract class AbstractChecker implements NodeElement {
  protected final BuildInfoSource source;

  protected AbstractChecker(long key, BuildInfoSource source) {
    this.source = source;
  }

  public abstract void refresh(long key);

  public abstract void checkForUpdates(long key);

  public abstract boolean isReady();

  public abstract void onProgress(int high, int low);

  public abstract void scheduleCheck(long key, boolean force);
}

package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionInfo;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * A shared project session's base: its context registry, and the session's result, pending until the session
 * completes it; disconnecting cancels the pending result. marker() and getResponseMessage() are the build's flow
 * marker, null outside a tracing build.
 */
public abstract class ApplicationNames {
  private final ContextRegistry registry;
  private final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred((Job) null);

  protected ApplicationNames(long key, ContextRegistry registry) {
    this.registry = registry;
  }

  static String marker() {
    return BuildInfo.getMarker();
  }

  static String getResponseMessage() {
    return marker();
  }

  protected abstract boolean readFlag(long key);

  public abstract ComponentHandle getFacade(long key);

  public abstract ConnectionInfo getBuildInfoSupplier(long key);

  public abstract String vcsObjectId(short keyHigh, short keyMiddle, int keyLow);

  public abstract BuildInfoSource getClient(long key);

  protected abstract boolean isEligible(long key);

  public abstract void openProject(long key, SessionContext context);

  protected abstract void reportProjectInactive(long key);

  protected abstract void reportProjectActive(long key);

  public Deferred getPendingResult(long key) {
    return result;
  }

  protected void disconnect(short keyHigh, short keyMiddle, int keyLow) {
    result.cancel((CancellationException) null);
  }
}

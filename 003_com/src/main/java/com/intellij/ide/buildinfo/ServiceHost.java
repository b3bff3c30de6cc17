package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionCallback;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.notification.ActionHandle;
import com.intellij.ide.notification.SessionState;
import com.intellij.ide.notification.Settings;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * A feedback session's host: the service it is described by, and the session's result, pending until the
 * session completes it. The host finds no context of its own, and disposing it cancels the pending result.
 */
public abstract class ServiceHost {
  private final ServiceDescriptor descriptor;
  private final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred((Job) null);

  protected ServiceHost(short keyHigh, ServiceDescriptor descriptor, short keyMiddle, int keyLow) {
    this.descriptor = descriptor;
  }

  protected abstract boolean isInProgress(long key);

  public abstract ComponentHandle getDialogState(long key);

  protected abstract BuildInfoSource createTaskRunner(long key);

  protected abstract SessionState createSessionResult(FileStorage owner, long key, ActionHandle action, Settings settings,
                                                      ConnectionCallback callback, String message);

  public abstract void submitFeedback(long key, ConnectionCallback callback);

  protected Binding findContext(BuildInfoSource source, boolean flag, long key) {
    return null;
  }

  protected abstract void clearFlag(long key);

  protected abstract void markActive(long key);

  public Deferred getDeferredResult(long key) {
    return result;
  }

  protected void disposeResources(short keyHigh, short keyMiddle, int keyLow) {
    result.cancel((CancellationException) null);
  }
}

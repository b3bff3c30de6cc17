package com.intellij.ide.welcome;

import com.intellij.ide.notification.AccountHandle;
import com.jetbrains.beans.Item;

import java.util.concurrent.CompletableFuture;

/**
 * The remote consent session: sends its request, connects, starts and disposes the session, gives its config and
 * account, and keeps its listeners and handlers.
 */
public interface ValueCollector extends com.intellij.ide.dispatch.ValueCollector, ConsentModel {
  CompletableFuture sendRequest(short keyHigh, short keyMid, int keyLow);

  void connect(long key, Item item);

  void startSessionAsync(boolean enabled, String details, long key);

  void disposeHandlers(long key);

  ConsentKind getConfig(long key);

  AccountHandle getSettings(long key);

  void addListener(short keyHigh, short keyMid, Listener listener, int keyLow);

  void removeListener(Listener listener, long key);

  void addHandler(Callback handler, long key);

  void removeHandler(long key, Callback handler);
}

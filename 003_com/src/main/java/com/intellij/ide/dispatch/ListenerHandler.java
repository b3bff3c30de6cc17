package com.intellij.ide.dispatch;

/**
 * A handler that shows external links and refreshes them on demand.
 */
public interface ListenerHandler {
  void refreshLinks();
}

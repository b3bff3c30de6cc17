package com.intellij.ide.dispatch;

/**
 * A handler that items register with and that is attached to its context.
 */
public interface ContextHandler {
  void registerItem(ItemDescriptor item, boolean refresher, long key);

  void attachTo(long key);
}

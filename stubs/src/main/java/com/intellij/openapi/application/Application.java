// Stand-in for the host (the IDE platform): the running application, which also carries user data.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Application extends ComponentManager, UserDataHolder {
  boolean isHeadlessEnvironment();

  void invokeLater(Runnable runnable);

  void invokeAndWait(Runnable runnable);

  void exit(boolean force, boolean exitConfirmed, boolean restart);

  boolean isDisposed();

  default MessageBus getMessageBus() {
    return getService(MessageBus.class);
  }
}

// Stand-in for the host (the IDE platform): an open project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Project extends ComponentManager, UserDataHolder {
  String getName();

  String getBasePath();

  boolean isDisposed();

  boolean isDefault();

  /** The project's message bus, one of its services. */
  default MessageBus getMessageBus() {
    return getService(MessageBus.class);
  }
}

// Stand-in for the host (the IDE platform): an open project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;
import com.intellij.openapi.util.UserDataHolder;

public interface Project extends ComponentManager, UserDataHolder {
  String getName();

  String getBasePath();

  boolean isDisposed();

  boolean isDefault();
}

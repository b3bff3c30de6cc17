// Stand-in for the host (the IDE platform): an open project.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;

public interface Project extends ComponentManager {
  String getName();

  String getBasePath();

  boolean isDisposed();

  boolean isDefault();
}

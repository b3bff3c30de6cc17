// Stand-in for the host (the IDE platform): a project opened from a folder, with its own services.
package com.intellij.openapi.project.impl;

import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.project.Project;

import java.nio.file.Path;

public class ProjectImpl extends ServiceContainer implements Project {
  private final Path myBase;
  private volatile boolean myDisposed;

  public ProjectImpl(Path base) {
    myBase = base.toAbsolutePath().normalize();
  }

  @Override
  public String getName() {
    Path name = myBase.getFileName();
    return name == null ? myBase.toString() : name.toString();
  }

  @Override
  public String getBasePath() {
    return myBase.toString();
  }

  @Override
  public boolean isDisposed() {
    return myDisposed;
  }

  @Override
  public boolean isDefault() {
    return false;
  }

  public void dispose() {
    myDisposed = true;
  }
}

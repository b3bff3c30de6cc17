// Stand-in for the host (the IDE platform): the application the launcher creates; UI work runs on
// the AWT event thread, services come from its container.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.components.ServiceContainer;
import com.intellij.util.ui.EdtInvocationManager;

import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;

public class ApplicationImpl extends ServiceContainer implements Application, com.intellij.openapi.components.ComponentManagerEx {
  @Override
  public boolean isHeadlessEnvironment() {
    return GraphicsEnvironment.isHeadless();
  }

  @Override
  public void invokeLater(Runnable runnable) {
    SwingUtilities.invokeLater(runnable);
  }

  @Override
  public void invokeAndWait(Runnable runnable) {
    EdtInvocationManager.invokeAndWaitIfNeeded(runnable);
  }

  /** The application lives until the process ends. */
  @Override
  public boolean isDisposed() {
    return false;
  }

  @Override
  public void exit(boolean force, boolean exitConfirmed, boolean restart) {
    System.exit(0);
  }
}

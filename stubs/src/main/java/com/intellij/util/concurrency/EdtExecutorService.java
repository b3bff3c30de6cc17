// Stand-in for the host (the IDE platform): the executor that runs its tasks on the event dispatch thread.
package com.intellij.util.concurrency;

import java.util.concurrent.Executor;
import javax.swing.SwingUtilities;

public final class EdtExecutorService implements Executor {
  private static final EdtExecutorService ourInstance = new EdtExecutorService();

  public static EdtExecutorService getInstance() {
    return ourInstance;
  }

  @Override
  public void execute(Runnable command) {
    SwingUtilities.invokeLater(command);
  }
}

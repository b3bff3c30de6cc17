// Stand-in for the host (the IDE platform): a read action computed off the EDT, see ReadAction.
package com.intellij.openapi.application;

import com.intellij.openapi.project.Project;

import javax.swing.SwingUtilities;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

public final class NonBlockingReadAction<T> {
  private final Callable<? extends T> myTask;
  private BooleanSupplier myExpired = () -> false;
  private Consumer<? super T> myUiFinish;

  NonBlockingReadAction(Callable<? extends T> task) {
    myTask = task;
  }

  public NonBlockingReadAction<T> expireWhen(BooleanSupplier expired) {
    BooleanSupplier previous = myExpired;
    myExpired = () -> previous.getAsBoolean() || expired.getAsBoolean();
    return this;
  }

  /** All documents count as committed here: there is no PSI to commit them to. */
  public NonBlockingReadAction<T> withDocumentsCommitted(Project project) {
    return this;
  }

  public NonBlockingReadAction<T> finishOnUiThread(ModalityState modality, Consumer<? super T> uiThreadAction) {
    myUiFinish = uiThreadAction;
    return this;
  }

  public CompletableFuture<T> submit(Executor backgroundThreadExecutor) {
    CompletableFuture<T> promise = new CompletableFuture<>();
    backgroundThreadExecutor.execute(() -> {
      try {
        if (myExpired.getAsBoolean()) throw new CancellationException();
        T result = myTask.call();
        if (myUiFinish == null) {
          promise.complete(result);
          return;
        }
        SwingUtilities.invokeLater(() -> {
          if (myExpired.getAsBoolean()) {
            promise.cancel(false);
            return;
          }
          myUiFinish.accept(result);
          promise.complete(result);
        });
      }
      catch (Throwable e) {
        promise.completeExceptionally(e);
      }
    });
    return promise;
  }
}

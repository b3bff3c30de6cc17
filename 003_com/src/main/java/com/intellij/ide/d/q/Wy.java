package com.intellij.ide.d.q;

import com.intellij.ide.d.T.Wc;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Hands a future's value to its callback, run on the event thread once the future is done. */
class Wy implements Runnable {
  private final Future<?> future;
  private final Wc callback;

  Wy(Future<?> future, Wc callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      callback.W(future.get());
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (ExecutionException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
}

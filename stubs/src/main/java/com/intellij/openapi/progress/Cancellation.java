// Stand-in for the host (the IDE platform): sections that cancellation does not interrupt.
package com.intellij.openapi.progress;

public final class Cancellation {
  private static final ThreadLocal<Integer> ourNonCancelable = ThreadLocal.withInitial(() -> 0);

  public static boolean isInNonCancelableSection() {
    return ourNonCancelable.get() > 0;
  }

  public static AutoCloseable withNonCancelableSection() {
    ourNonCancelable.set(ourNonCancelable.get() + 1);
    return () -> ourNonCancelable.set(ourNonCancelable.get() - 1);
  }
}

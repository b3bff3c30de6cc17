package com.intellij.ide.stats;

/** Counts the guarded calls of the obfuscated code. */
public final class CallCounter {
    private static int calls;

    public static int get() {
        return calls;
    }

    public static void set(int value) {
        calls = value;
    }
}

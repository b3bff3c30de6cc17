/*
 * Holds a shared static factory and an int array that callers may replace.
 */
package com.intellij.W.W;

public final class Log {
    public static W_2 FACTORY = new SimpleFactory();

    private static int[] W = new int[3];

    public static void W(int[] values) {
        Log.W = values;
    }

    public static int[] W() {
        return W;
    }
}

/*
 * Checked exception that can wrap a cause, plus one static String array shared by every instance.
 */
package com.intellij.W.d;

public class d_2 extends Exception {
    private static String[] W;

    public d_2() {
    }

    public d_2(Throwable cause) {
        super(cause);
    }

    public static void W(String[] strings) {
        d_2.W = strings;
    }

    public static String[] W() {
        return W;
    }

    static {
        // Runs at class loading, so W() starts with a one-slot array until W(String[]) replaces
        // it.
        if (W() == null) {
            W(new String[1]);
        }
    }
}

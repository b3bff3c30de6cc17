package com.jetbrains.bitstring.codec;

/** Flow state of the obfuscated bit-string code (null or not steers the guarded branches). */
final class FlowGuard {
    private static int[] state;

    static int[] state() {
        return state;
    }
}

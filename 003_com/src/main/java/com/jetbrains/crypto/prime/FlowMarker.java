package com.jetbrains.crypto.prime;

/** Flow marker of the obfuscated code: the branches that count calls run while one is set. */
final class FlowMarker {
    private static String marker;

    static String current() {
        return marker;
    }
}

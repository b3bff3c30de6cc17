package com.jetbrains.beans;

/** Flow state of the obfuscated hashing code. */
final class ControlFlags {
    private static String[] flags;

    static String[] current() {
        return flags;
    }
}

package com.jetbrains.beans;

/** Working words of one compression round of the hashing engine. */
final class Scratch {
    private final long[] words = new long[16];
}

package com.jetbrains.beans;

/** Input buffer of the hashing engine: the bytes waiting for a block, and how many are used. */
final class ByteCounter {
    private final byte[] buffer;
    private int buffUsed;
    private boolean lastNode;

    ByteCounter(int byteLength, long key) {
        buffer = new byte[byteLength];
    }
}

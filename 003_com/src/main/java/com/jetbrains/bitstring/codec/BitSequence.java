package com.jetbrains.bitstring.codec;

/** Base of the encoded bit values: compares by content and converts to the compact and copied forms. */
public abstract class BitSequence {
    abstract BitSequence toCompact(long key);

    abstract boolean contentEquals(long key, BitSequence that);

    abstract BitSequence toSlice(long key);
}

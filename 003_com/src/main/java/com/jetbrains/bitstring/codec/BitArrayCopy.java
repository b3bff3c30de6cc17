package com.jetbrains.bitstring.codec;

/** A bit string over a copy of another's bytes. */
final class BitArrayCopy extends BitString {
    BitArrayCopy(byte[] contents, long key, boolean check) {
        super(contents, check, key);
    }
}

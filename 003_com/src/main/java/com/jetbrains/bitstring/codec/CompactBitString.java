package com.jetbrains.bitstring.codec;

/** The compact form of a bit string. */
final class CompactBitString extends BitString {
    CompactBitString(long key, byte[] contents, boolean check) {
        super(contents, check, key);
    }
}

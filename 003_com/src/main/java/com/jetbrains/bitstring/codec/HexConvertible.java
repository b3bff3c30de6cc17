package com.jetbrains.bitstring.codec;

/** A value that prints itself as '#' followed by hex digits. */
public interface HexConvertible {
    String toHexString(long key) throws IllegalAccessException;
}

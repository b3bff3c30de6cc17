package com.jetbrains.bitstring.codec;

/** Marks a value that holds a string of bits. */
public interface BitContainer {
}

package com.jetbrains.bitstring.codec;

/** Ties an encoded value class to its tag. */
abstract class Binding {
}

package com.jetbrains.bitstring.codec;

/** Binding of a value class to its tag number. */
final class ClassBinding extends Binding {
    private final Class<?> type;
    private final int tag;

    ClassBinding(Class<?> type, long key, int tag) {
        this.type = type;
        this.tag = tag;
    }
}

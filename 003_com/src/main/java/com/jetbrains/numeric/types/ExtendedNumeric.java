/*
 * Adds no members; only narrows the Numeric hierarchy.
 */
package com.jetbrains.numeric.types;

public interface ExtendedNumeric extends Numeric {
}

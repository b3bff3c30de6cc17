/*
 * Base contract: every implementor exposes its value as a BigInteger and as an int.
 */
package com.jetbrains.numeric.types;

import java.math.BigInteger;

public interface Numeric {
    BigInteger toBigInteger();

    int intValue();
}

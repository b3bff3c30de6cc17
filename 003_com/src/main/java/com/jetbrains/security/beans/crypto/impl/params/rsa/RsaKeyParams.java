package com.jetbrains.security.beans.crypto.impl.params.rsa;

import java.math.BigInteger;

/** An RSA key: modulus and exponent, private or public. */
public class RsaKeyParams {
    private final boolean isPrivate;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public RsaKeyParams(boolean isPrivate, BigInteger modulus, BigInteger exponent, long key) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}

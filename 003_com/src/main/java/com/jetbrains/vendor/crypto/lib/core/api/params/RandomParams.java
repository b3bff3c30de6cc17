package com.jetbrains.vendor.crypto.lib.core.api.params;

import com.jetbrains.vendor.crypto.lib.core.api.CipherParams;

import java.security.SecureRandom;

/** Key parameters together with the random source the cipher pads with. */
public class RandomParams implements CipherParams {
    private final CipherParams parameters;
    private final SecureRandom random;

    public RandomParams(CipherParams parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }

    public SecureRandom getRandom(long key) {
        return random;
    }

    public CipherParams getParameters(short keyHigh, short keyMid, int keyLow) {
        return parameters;
    }
}

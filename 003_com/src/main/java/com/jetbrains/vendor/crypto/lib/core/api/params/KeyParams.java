package com.jetbrains.vendor.crypto.lib.core.api.params;

import com.jetbrains.vendor.crypto.lib.core.api.CipherParams;

/** A public or private key handed to a cipher. */
public class KeyParams implements CipherParams {
    private final boolean isPrivate;

    public KeyParams(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPrivate(short keyHigh, short keyMid, int keyLow) {
        return isPrivate;
    }
}

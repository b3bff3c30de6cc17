package com.jetbrains.vendor.crypto.lib.core.api;

/** A cipher text that does not decrypt (bad length or padding). */
public class CipherTextException extends Exception {
    public CipherTextException(String message) {
        super(message);
    }
}

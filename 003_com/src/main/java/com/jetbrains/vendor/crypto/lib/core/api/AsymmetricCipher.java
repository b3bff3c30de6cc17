package com.jetbrains.vendor.crypto.lib.core.api;

/** A block cipher with a public and a private key. */
public interface AsymmetricCipher {
    void initialize(boolean encrypt, long key, CipherParams params);

    int getBlockSize(short keyHigh, short keyMid, int keyLow);

    int paddedLength(long key);

    byte[] encrypt(byte[] bytes, long key, int offset, int length) throws CipherTextException;
}

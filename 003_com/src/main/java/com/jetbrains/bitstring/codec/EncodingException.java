package com.jetbrains.bitstring.codec;

/** A bit string could not be encoded. */
public class EncodingException extends IllegalStateException {
    EncodingException(String message, Throwable cause, short keyHigh, short keyMid, int keyLow) {
        super(message, cause);
    }
}

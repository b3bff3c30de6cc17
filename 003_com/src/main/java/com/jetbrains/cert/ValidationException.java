package com.jetbrains.cert;

/** A certificate of the path is revoked. */
public class ValidationException extends Exception {
    ValidationException(CertPathValidator validator, String message) {
        super(message);
    }
}

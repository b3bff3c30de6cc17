package com.jetbrains.cert;

/** The certificate path does not validate. */
public class PathException extends Exception {
    PathException(CertPathValidator validator, String message) {
        super(message);
    }
}

package com.jetbrains.security.beans;

/** The result of a successful certificate path validation. */
public class VerifiedCertificate {
}

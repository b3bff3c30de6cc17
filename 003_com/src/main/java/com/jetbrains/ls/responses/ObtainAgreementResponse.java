package com.jetbrains.ls.responses;

/** The licence server's answer to an agreement request: a code and the agreement text or an error. */
public class ObtainAgreementResponse {
}

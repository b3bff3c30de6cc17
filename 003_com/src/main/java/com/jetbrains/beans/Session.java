package com.jetbrains.beans;

/** The crypto session a certificate validator belongs to and that verifies signatures. */
public class Session {
}

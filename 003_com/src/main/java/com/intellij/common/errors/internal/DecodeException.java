package com.intellij.common.errors.internal;

/** Reading a licensing error's details failed. */
public class DecodeException extends RuntimeException {
}

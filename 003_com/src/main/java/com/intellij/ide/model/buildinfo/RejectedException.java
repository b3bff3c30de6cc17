package com.intellij.ide.model.buildinfo;

/** A record was refused. */
public class RejectedException extends Exception {
}

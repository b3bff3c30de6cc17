package com.intellij.ide.buildinfo;

/** The state of a remote session. */
public interface Session {
}

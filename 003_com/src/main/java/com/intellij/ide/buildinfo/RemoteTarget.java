package com.intellij.ide.buildinfo;

/** The session a remote licence connection serves. */
public interface RemoteTarget {
}

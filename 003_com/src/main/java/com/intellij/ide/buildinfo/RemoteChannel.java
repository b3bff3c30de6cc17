package com.intellij.ide.buildinfo;

/** The pending answer of a licence request. */
public interface RemoteChannel {
}

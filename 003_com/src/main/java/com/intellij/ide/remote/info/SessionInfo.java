package com.intellij.ide.remote.info;

/** What a remote session tells about itself. */
public interface SessionInfo {
}

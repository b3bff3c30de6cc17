package com.intellij.ide.buildinfo;

/** The remote sessions whose licensing errors the remote proxy shows. */
public interface RemoteSessionManager {
}

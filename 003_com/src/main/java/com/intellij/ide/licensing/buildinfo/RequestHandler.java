package com.intellij.ide.licensing.buildinfo;

/** Sends a licence holder's requests to the licence server. */
public interface RequestHandler {
}

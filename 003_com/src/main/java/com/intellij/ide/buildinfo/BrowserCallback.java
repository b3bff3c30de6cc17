package com.intellij.ide.buildinfo;

/** Told when the browser login of a licence request comes back. */
public interface BrowserCallback {
}

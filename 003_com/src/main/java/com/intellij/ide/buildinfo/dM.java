package com.intellij.ide.buildinfo;

/** A status message of a plug-in that is shown without its date. */
public interface dM {
}

package com.intellij.ide.d.S;

/** The descriptor of a plug-in session that the statistics reporter reports on. */
public interface d {
}

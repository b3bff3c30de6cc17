package com.intellij.ide.license;

/** An element of a session's tree, under its root: the update checker and the build-info source are among them. */
public interface NodeElement {
}

package com.intellij.ide.buildinfo;

import com.intellij.ide.filecache.ProjectRef;

/** A value that is a named, typed entry; a session reads a cached file for each (as for a project). */
public interface TypedEntry extends ProjectRef {
}

package com.intellij.ide.filecache;

/** A project a session reads a cached file for: the settings the cached file is read from. */
public interface ProjectRef extends CacheSettings {
}

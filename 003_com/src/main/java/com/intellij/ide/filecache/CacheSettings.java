package com.intellij.ide.filecache;

/** The settings a cached file is read from. */
public interface CacheSettings {
}

package com.intellij.ide.model.buildinfo;

/** What a cache source holds: its storage, dates, address and paths. */
public interface CacheInfo {
}

package com.intellij.ide.licensing;

/** Where an update checker reads its owner, file cache and settings from. */
public interface BuildInfoSource {
}

package com.intellij.ide.buildinfo;

import com.intellij.asset.model.NotificationListener;

/** An asset written to a file cache as its value. */
public interface ValueHolder extends NotificationListener {
}

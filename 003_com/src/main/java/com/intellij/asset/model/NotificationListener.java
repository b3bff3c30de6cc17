package com.intellij.asset.model;

/** An asset that the file cache writes and loads: a licence ticket, a licensed asset or a file entry. */
public interface NotificationListener {
}

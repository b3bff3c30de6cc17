package com.intellij.events.listeners;

/** An entry a cache source creates: the same kind of asset as the file cache's. */
public interface NotificationListener extends com.intellij.asset.model.NotificationListener {
}

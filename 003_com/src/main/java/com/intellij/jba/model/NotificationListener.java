package com.intellij.jba.model;

/** A licence asset that the update checker stores and hands on: the same kind as the file cache's. */
public interface NotificationListener extends com.intellij.asset.model.NotificationListener {
}

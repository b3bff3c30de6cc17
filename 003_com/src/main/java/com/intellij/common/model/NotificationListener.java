package com.intellij.common.model;

/** An asset a licensing error is about. */
public interface NotificationListener extends com.intellij.asset.model.NotificationListener {
}

package com.intellij.ide.notification;

/** Provides the consent manager and data source a consent check reads. */
public interface TipsProvider {
}

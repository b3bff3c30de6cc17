package com.intellij.ide.model;

import com.intellij.events.listeners.NotificationListener;
import com.intellij.ide.model.buildinfo.CacheInfo;
import com.intellij.ide.model.buildinfo.Descriptor;

import java.util.Date;

/** A source of cached licence data: its storage, dates, limit, entries, descriptors and the matcher of its records. */
public interface CacheSource {
  boolean isDevelopedByJetBrains(long key);

  boolean isEnabled(long key);

  NotificationListener createEntry(long key, String id);

  Descriptor createDescriptor(String appName, short major, long timeout, short minor, int patchId, String eventId,
                              String notice, int limit, String value, String host, String kind);

  Matcher createMatcher();

  CacheInfo getCache(long key);

  int getLimit(long key);

  Storage getStorage(long key);

  Date getTimestamp(short high, short mid, int low);
}

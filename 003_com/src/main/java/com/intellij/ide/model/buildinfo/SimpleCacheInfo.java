package com.intellij.ide.model.buildinfo;

import com.intellij.ide.model.Storage;

import java.util.Date;

/** The cache info of one cached file. */
public class SimpleCacheInfo implements CacheInfo {
  private final Storage storage;
  private final Date created;
  private final Date modified;
  private final String url;
  private final String path;
  private final String location;

  public SimpleCacheInfo(short keyHigh, Storage storage, Date created, Date modified, String url, String path,
                         short keyMid, String location, int keyLow) {
    this.storage = storage;
    this.created = created;
    this.modified = modified;
    this.url = url;
    this.path = path;
    this.location = location;
  }
}

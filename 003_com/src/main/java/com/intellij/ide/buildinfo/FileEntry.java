package com.intellij.ide.buildinfo;

import com.intellij.asset.model.NotificationListener;

import java.util.Date;

/** An asset read from a file cache: its name, key, error and dates. */
public class FileEntry implements NotificationListener {
  private final String name;
  private final long key;
  private final String errorMessage;
  private final Date created;
  private final Date visible;

  public FileEntry(String name, long key, String errorMessage, Date created, Date visible) {
    this.name = name;
    this.key = key;
    this.errorMessage = errorMessage;
    this.created = created;
    this.visible = visible;
  }
}

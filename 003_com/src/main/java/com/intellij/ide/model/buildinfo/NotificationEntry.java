package com.intellij.ide.model.buildinfo;

import com.intellij.events.listeners.NotificationListener;
import com.intellij.ide.buildinfo.FileEntry;

import java.util.Date;

/** A file entry that a cache source creates. */
public class NotificationEntry extends FileEntry implements NotificationListener {
  public NotificationEntry(String name, long key, String errorMessage, Date created, Date visible) {
    super(name, key, errorMessage, created, visible);
  }
}

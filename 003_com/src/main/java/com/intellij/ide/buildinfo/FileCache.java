package com.intellij.ide.buildinfo;

import com.intellij.asset.model.NotificationListener;
import org.jetbrains.annotations.Nullable;

/** A file that holds one licence asset. */
public interface FileCache {
  boolean exists2(long k);

  boolean delete(short k6, short k7, int k8);

  void writeAsset(NotificationListener asset, long k) throws AssetWriteException;

  @Nullable
  NotificationListener load(short days, short month, int year);

  @Nullable
  LicenseTicket readAsset(long creationTime);
}

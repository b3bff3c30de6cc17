package com.intellij.ide.licensing;

import com.intellij.ide.buildinfo.AssetWriteException;
import com.intellij.jba.model.NotificationListener;

/** Told of the licence assets an update check finds: stores them, makes one current and hands it on. */
public interface Notifier {
  void storeItem(short keyHigh, NotificationListener item, short keyMid, int keyLow) throws AssetWriteException;

  void setCurrent(long key, NotificationListener item);

  NotificationListener getResult();

  void accept(Object request) throws LicenseException;
}

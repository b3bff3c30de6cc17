package com.intellij.ide.remote;

import com.intellij.common.model.NotificationListener;
import com.intellij.ide.buildinfo.AssetWriteException;
import com.intellij.ide.licensing.ExecutionResult;
import com.intellij.ide.licensing.FileStorage;
import com.intellij.ide.notification.ErrorDialogHost;

import java.util.List;

/** A remote session's licensing error dialogs, reports and texts. */
public interface ComponentHandle {
  ExecutionResult execute(FileStorage storage, boolean includeChildren, long key, boolean force);

  boolean isApplicable(short keyHigh, short keyMiddle, int keyLow, FileStorage storage, boolean flag, boolean force);

  void update(FileStorage storage, long key, boolean flag, boolean force);

  void release(short keyHigh, FileStorage storage, short keyMiddle, int keyLow);

  void dispatch(FileStorage roots, long reason, AssetWriteException event);

  List collectEntries(long reason, FileStorage storage, NotificationListener listener);

  String getText(FileStorage storage, long reason, boolean flag);

  String getShortText(FileStorage roots, short keyHigh, short keyMiddle, boolean flag, int keyLow);

  String getTitle(FileStorage storage, long category, boolean flag);

  String getDefaultText(short keyHigh, FileStorage storage, boolean flag, short keyMiddle, int keyLow);

  String getDefaultDescription(FileStorage storage, short keyHigh, short keyMiddle, int keyLow, boolean flag);

  ErrorDialogHost getDialogHost(long length);

  String getMessage(short keyHigh, FileStorage storage, short keyMiddle, int keyLow);

  String getShortMessage(long weight, FileStorage target);

  String getDescription(FileStorage storage, short keyHigh, short keyMiddle, int keyLow);

  String formatMessage(short keyHigh, FileStorage storage, String template, short keyMiddle, int keyLow);

  String formatDefaultMessage(short keyHigh, String template, short keyMiddle, int keyLow);
}

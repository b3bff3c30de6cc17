package com.intellij.ide.licensing;

import com.intellij.common.model.NotificationListener;
import com.intellij.ide.buildinfo.AssetWriteException;
import com.intellij.ide.notification.ErrorDialogHost;

import java.util.List;

/**
 * Shows licensing errors, reports and help, and gives their texts. The remote proxy calls the same members
 * under the names of {@link com.intellij.ide.remote.ComponentHandle}, which lead to the ones here.
 */
public interface ComponentHandle extends com.intellij.ide.remote.ComponentHandle {
  void showError(short issueKey, FileStorage source, short aberrationType, int severity);

  void showException(FileStorage localSource, long classId, AssetWriteException assetWriteException);

  List buildDetails(long archiveId, FileStorage dataChunk, NotificationListener listener);

  ExecutionResult showReportDialog(FileStorage attachments, boolean custom, long code, boolean extended);

  boolean confirmAction(short mode, short typeIdx, int level, FileStorage storage, boolean custom, boolean extended);

  void openHelp(FileStorage config, long iface, boolean custom, boolean mode);

  String getGuiText(FileStorage source, long code, boolean reboot);

  String getGuiDescription(FileStorage payload, short layer, short timeUnit, boolean viewOnly, int phase);

  String getSubscribeText(FileStorage payload, long code, boolean lineOuter);

  String getErrorPrefix(short item, FileStorage storage, boolean custom, short symbolType, int scopeType);

  String getStringCode(FileStorage payload, short level, short timeUnit, int phase, boolean detailed);

  ErrorDialogHost getIdeThrowable(long traceId);

  String getNoticeText(short item, FileStorage storage, short symbolType, int scopeType);

  String getHintText(long code, FileStorage storage);

  String getCaptionText(FileStorage payload, short level, short timeUnit, int phase);

  String getDetailText(short item, FileStorage storage, String detail, short symbolType, int data);

  String getStatusText(short item, String detail, short symbolType, int data);

  @Override
  default ExecutionResult execute(FileStorage storage, boolean includeChildren, long key, boolean force) {
    return showReportDialog(storage, includeChildren, key, force);
  }

  @Override
  default boolean isApplicable(short keyHigh, short keyMiddle, int keyLow, FileStorage storage, boolean flag, boolean force) {
    return confirmAction(keyHigh, keyMiddle, keyLow, storage, flag, force);
  }

  @Override
  default void update(FileStorage storage, long key, boolean flag, boolean force) {
    openHelp(storage, key, flag, force);
  }

  @Override
  default void release(short keyHigh, FileStorage storage, short keyMiddle, int keyLow) {
    showError(keyHigh, storage, keyMiddle, keyLow);
  }

  @Override
  default void dispatch(FileStorage roots, long reason, AssetWriteException event) {
    showException(roots, reason, event);
  }

  @Override
  default List collectEntries(long reason, FileStorage storage, NotificationListener listener) {
    return buildDetails(reason, storage, listener);
  }

  @Override
  default String getText(FileStorage storage, long reason, boolean flag) {
    return getGuiText(storage, reason, flag);
  }

  @Override
  default String getShortText(FileStorage roots, short keyHigh, short keyMiddle, boolean flag, int keyLow) {
    return getGuiDescription(roots, keyHigh, keyMiddle, flag, keyLow);
  }

  @Override
  default String getTitle(FileStorage storage, long category, boolean flag) {
    return getSubscribeText(storage, category, flag);
  }

  @Override
  default String getDefaultText(short keyHigh, FileStorage storage, boolean flag, short keyMiddle, int keyLow) {
    return getErrorPrefix(keyHigh, storage, flag, keyMiddle, keyLow);
  }

  @Override
  default String getDefaultDescription(FileStorage storage, short keyHigh, short keyMiddle, int keyLow, boolean flag) {
    return getStringCode(storage, keyHigh, keyMiddle, keyLow, flag);
  }

  @Override
  default ErrorDialogHost getDialogHost(long length) {
    return getIdeThrowable(length);
  }

  @Override
  default String getMessage(short keyHigh, FileStorage storage, short keyMiddle, int keyLow) {
    return getNoticeText(keyHigh, storage, keyMiddle, keyLow);
  }

  @Override
  default String getShortMessage(long weight, FileStorage target) {
    return getHintText(weight, target);
  }

  @Override
  default String getDescription(FileStorage storage, short keyHigh, short keyMiddle, int keyLow) {
    return getCaptionText(storage, keyHigh, keyMiddle, keyLow);
  }

  @Override
  default String formatMessage(short keyHigh, FileStorage storage, String template, short keyMiddle, int keyLow) {
    return getDetailText(keyHigh, storage, template, keyMiddle, keyLow);
  }

  @Override
  default String formatDefaultMessage(short keyHigh, String template, short keyMiddle, int keyLow) {
    return getStatusText(keyHigh, template, keyMiddle, keyLow);
  }
}

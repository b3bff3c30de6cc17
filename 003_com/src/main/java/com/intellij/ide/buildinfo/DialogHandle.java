package com.intellij.ide.buildinfo;

import com.intellij.ide.notification.ErrorDialogHost;
import com.intellij.ide.notification.ErrorReportPresenter;

/** A feedback session's dialog state: the error report presenter over the session's dialog host. */
public class DialogHandle extends ErrorReportPresenter {
  public DialogHandle(FeedbackSession session, short keyHigh, ErrorDialogHost host, short keyMiddle, int keyLow) {
    super(host, (long) keyHigh << 48 | (long) keyMiddle << 48 >>> 16 | (long) keyLow << 32 >>> 32);
  }
}

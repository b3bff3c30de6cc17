package com.intellij.ide.filecache;

import com.intellij.ide.notification.ErrorDialogHost;

/** The dialog host a session's error report presenter shows its dialogs for, named after the session's storage. */
public class FileGuard implements ErrorDialogHost {
  private final String name;

  public FileGuard(short keyHigh, short keyMiddle, int keyLow, String name) {
    this.name = name;
  }
}

package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.BuildInfoSource;
import com.intellij.ide.licensing.FileStorage;

/** A shared project session's client: its host, id and session timeout. */
public class SessionClient implements BuildInfoSource {
  private final FileStorage host;
  private final String clientId;
  private final int timeoutMillis;

  public SessionClient(FileStorage host, String clientId, int timeoutMillis, long key) {
    this.host = host;
    this.clientId = clientId;
    this.timeoutMillis = timeoutMillis;
  }
}

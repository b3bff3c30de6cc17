package com.intellij.ide.welcome;

import com.intellij.ide.buildinfo.RemoteChannel;

/** The remote consent session while its channel is opening. */
class ConnectionItem {
  private final RemoteSessionProxy proxy;
  private final RemoteChannel channel;

  ConnectionItem(RemoteSessionProxy proxy, RemoteChannel channel) {
    this.proxy = proxy;
    this.channel = channel;
  }
}

package com.intellij.ide.dispatch;

import com.intellij.ide.license.NodeElement;
import com.intellij.jba.model.NotificationListener;

/** What a licence lookup found: the update checker or build-info source it asked, and the licence asset it got. */
final class ControllerPair {
  final NodeElement controller;
  final NotificationListener asset;

  ControllerPair(NodeElement controller, NotificationListener asset) {
    this.controller = controller;
    this.asset = asset;
  }
}

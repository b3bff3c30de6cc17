package com.intellij.ide.buildinfo;

import com.intellij.asset.model.NotificationListener;

/** A licence ticket obtained from the licence server. */
class LicenseTicket implements NotificationListener {
}

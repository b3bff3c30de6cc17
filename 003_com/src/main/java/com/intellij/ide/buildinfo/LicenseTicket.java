package com.intellij.ide.buildinfo;

import com.intellij.asset.model.NotificationListener;

/** A licence ticket obtained from the licence server. */
public class LicenseTicket implements NotificationListener {
}

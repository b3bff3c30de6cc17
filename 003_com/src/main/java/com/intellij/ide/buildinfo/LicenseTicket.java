package com.intellij.ide.buildinfo;

/** A licence ticket obtained from the licence server. */
class LicenseTicket {
}

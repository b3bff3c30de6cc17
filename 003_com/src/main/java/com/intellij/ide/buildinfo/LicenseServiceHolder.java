package com.intellij.ide.buildinfo;

/** Holds the licence service, its notifier and licence source for the update task; read through the member table. */
class LicenseServiceHolder {
}

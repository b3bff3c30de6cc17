package com.intellij.ide.buildinfo;

/** A licensed asset that holds the licence data its kind is read from. */
public interface LicenseHolder {
}

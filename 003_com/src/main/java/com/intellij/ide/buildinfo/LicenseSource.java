package com.intellij.ide.buildinfo;

/** Where an account's licences are listed from. */
public interface LicenseSource {
}

package com.intellij.ide.buildinfo;

/** A licence bound to an account, carrying its key and token. */
public class LicensedAsset {
}

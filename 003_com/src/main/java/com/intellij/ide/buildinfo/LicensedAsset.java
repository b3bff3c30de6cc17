package com.intellij.ide.buildinfo;

import com.intellij.jba.model.NotificationListener;

/** A licence bound to an account, carrying its key and token. */
public class LicensedAsset implements NotificationListener {
}

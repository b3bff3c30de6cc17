package com.intellij.ide.d;

/** An item of the plug-in list: the storage a plug-in session is kept in. */
public interface Z {
}

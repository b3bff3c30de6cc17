package com.intellij.ide.d.q;

/** The feedback session that the plug-in sessions belong to. */
class W4 {
}

package com.intellij.ide.d.q;

/** The holder the plug-in session registry registers itself in. */
class o {
}

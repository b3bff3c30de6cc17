package com.intellij.ide.d.q;

/** The state a plug-in session resolves. */
interface WN {
}

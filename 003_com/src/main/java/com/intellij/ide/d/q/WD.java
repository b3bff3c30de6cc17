package com.intellij.ide.d.q;

/** The state a plug-in session is in; SX compares it with the state read through the member table. */
public class WD {
}

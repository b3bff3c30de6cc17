package com.intellij.ide.d.T.d;

/** A plug-in session event hub that shows its state in a dialog. */
public interface A {
}

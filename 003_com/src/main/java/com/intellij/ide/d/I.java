package com.intellij.ide.d;

/** The delegate the plug-in session registry hands its storage work to. */
public interface I {
}

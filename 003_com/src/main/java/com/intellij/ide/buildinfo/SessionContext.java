package com.intellij.ide.buildinfo;

/** The context a shared project session is opened in. */
public interface SessionContext {
}

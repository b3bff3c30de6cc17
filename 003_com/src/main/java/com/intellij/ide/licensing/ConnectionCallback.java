package com.intellij.ide.licensing;

/** What a feedback session is submitted with and reports to. */
public interface ConnectionCallback {
}

package com.intellij.ide.licensing;

/** How a licensing error report dialog was closed. */
public interface ExecutionResult {
}

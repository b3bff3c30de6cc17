package com.intellij.ide.statistics;

/** The state of the data-sharing consent. */
public interface ConsentState {
}

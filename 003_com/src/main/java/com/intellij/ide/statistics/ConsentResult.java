package com.intellij.ide.statistics;

/**
 * The outcome of a consent request, as reported to statistics.
 */
public class ConsentResult {
}

package com.intellij.ide.statistics;

/** The group a failure is reported under in the usage log: a missing licence, or another error. */
public interface EventTarget {
}

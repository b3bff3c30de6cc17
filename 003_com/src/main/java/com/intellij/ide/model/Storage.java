package com.intellij.ide.model;

/** Where a cache source keeps its data. */
public interface Storage {
}

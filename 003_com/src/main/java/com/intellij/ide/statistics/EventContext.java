package com.intellij.ide.statistics;

/** The statistics context of a dispatch node, by the node's type. */
public interface EventContext {
}

package com.intellij.ide.model.buildinfo;

/** The condition a record holds when nothing narrower is set. */
public class DefaultCondition {
}

package com.intellij.ide.buildinfo;

/** The default a labelled property is read with. */
public class ActionButton {
}

package com.intellij.ide.d.S;

/** Builds the field values of a reported event. */
class B {
}

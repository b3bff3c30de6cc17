package com.intellij.ide.buildinfo;

/** A key of a property that the reflective slots hold a value for. */
final class ReflectKey {
}

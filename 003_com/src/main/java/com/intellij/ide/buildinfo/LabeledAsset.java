package com.intellij.ide.buildinfo;

/** A licensed asset that carries labelled properties. */
public interface LabeledAsset {
}

// Stand-in for the host (the IDE platform): hears of a change of the global colour scheme.
package com.intellij.openapi.editor.colors;

@FunctionalInterface
public interface EditorColorsListener {
  void globalSchemeChange(EditorColorsScheme scheme);
}

// Stand-in for the host (the IDE platform): what an editor is used for.
package com.intellij.openapi.editor;

public enum EditorKind { DIFF }

// Stand-in for the host (the IDE platform): the Swing component that paints an editor.
package com.intellij.openapi.editor.impl;

import com.intellij.openapi.editor.Editor;

import javax.swing.JComponent;

public class EditorComponentImpl extends JComponent {
  private final Editor myEditor;

  public EditorComponentImpl(Editor editor) {
    myEditor = editor;
  }

  public Editor getEditor() {
    return myEditor;
  }
}

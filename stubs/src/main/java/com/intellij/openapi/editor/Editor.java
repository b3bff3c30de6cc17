// Stand-in for the host (the IDE platform): a text editor over a document.
package com.intellij.openapi.editor;

import javax.swing.JComponent;

public interface Editor {
  Document getDocument();

  boolean isDisposed();

  EditorKind getEditorKind();

  JComponent getComponent();
}

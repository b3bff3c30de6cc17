// Stand-in for the host (the IDE platform): a text document split into lines.
package com.intellij.openapi.editor;

public interface Document {
  String getText();

  int getLineCount();

  int getLineStartOffset(int line);

  int getLineEndOffset(int line);
}

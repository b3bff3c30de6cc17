// Stand-in for the host (the IDE platform): hyperlink support of console editors.
package com.intellij.execution.impl;

import com.intellij.openapi.editor.Document;

public final class EditorHyperlinkSupport {
  public static String getLineText(Document document, int lineNumber, boolean includeEol) {
    int endOffset = document.getLineEndOffset(lineNumber);
    if (includeEol && endOffset < document.getText().length()) endOffset++;
    return document.getText().substring(document.getLineStartOffset(lineNumber), endOffset);
  }
}

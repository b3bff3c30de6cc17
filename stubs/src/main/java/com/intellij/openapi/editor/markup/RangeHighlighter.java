// Stand-in for the host (the IDE platform): a highlighted range of a document, carrying user data.
package com.intellij.openapi.editor.markup;

import com.intellij.openapi.util.UserDataHolderBase;

public class RangeHighlighter extends UserDataHolderBase {
  private final int myStartOffset;
  private final int myEndOffset;

  public RangeHighlighter(int startOffset, int endOffset) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
  }

  public int getStartOffset() { return myStartOffset; }

  public int getEndOffset() { return myEndOffset; }

  @Override
  public String toString() {
    return "RangeHighlighter[" + myStartOffset + "," + myEndOffset + ")";
  }
}

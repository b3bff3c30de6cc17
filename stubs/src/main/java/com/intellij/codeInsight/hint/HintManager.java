// Stand-in for the host (the IDE platform): the editor's hints; here none are shown, so hiding them is done at once.
package com.intellij.codeInsight.hint;

public class HintManager {
  private static final HintManager ourInstance = new HintManager();

  public static HintManager getInstance() {
    return ourInstance;
  }

  public void hideAllHints() {
  }
}

package com.intellij.ide.trial;

/** The trial survey's session model: the dispatch handlers' own, with the flow flag of a tracing build. */
public class FileAnnotation extends com.intellij.ide.dispatch.FileAnnotation {
  private static int flag;

  public static int flag() {
    return flag;
  }
}

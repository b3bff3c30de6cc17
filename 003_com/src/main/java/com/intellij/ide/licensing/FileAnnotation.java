package com.intellij.ide.licensing;

/** The licensing facade of the running product; counts the flow steps of a tracing build. */
public class FileAnnotation {
  private static int counter;

  public static int getCounter() { return counter; }

  public static void setCounter(int value) { counter = value; }
}

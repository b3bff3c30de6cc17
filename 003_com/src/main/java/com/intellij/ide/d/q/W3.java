package com.intellij.ide.d.q;

/** A plug-in session kept by id in Ww; d_4() is the flow marker, null outside a tracing build. */
public class W3 {
  private static String marker;

  public static String d_4() { return marker; }
}

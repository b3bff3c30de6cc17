// Stand-in for the host (the IDE platform): CEF's out-parameter holding a string.
package org.cef.misc;

public class StringRef {
  private String value;

  public void set(String value) {
    this.value = value;
  }

  public String get() {
    return value;
  }
}

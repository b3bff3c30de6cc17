// Stand-in for the host (the IDE platform): CEF's out-parameter holding an int.
package org.cef.misc;

public class IntRef {
  private int value;

  public void set(int value) {
    this.value = value;
  }

  public int get() {
    return value;
  }
}

// Stand-in for the host (the IDE platform): a list that is small in memory when it holds few items.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
  public SmartList() {
    super(1);
  }
}

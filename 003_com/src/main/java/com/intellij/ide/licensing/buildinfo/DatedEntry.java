package com.intellij.ide.licensing.buildinfo;

import java.util.Date;

/** A request entry: the product and the date of the licence it asks about. */
public class DatedEntry {
  private final String productName;
  private final Date date;
  private final long key;

  public DatedEntry(String productName, Date date, long key) {
    this.productName = productName;
    this.date = date;
    this.key = key;
  }
}

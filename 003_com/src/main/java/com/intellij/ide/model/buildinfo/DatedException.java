package com.intellij.ide.model.buildinfo;

import java.util.Date;

/** A record was refused as of a date. */
public class DatedException extends Exception {
  private final Date date;

  public DatedException(Date date, long key) {
    super(String.valueOf(date));
    this.date = date;
  }
}

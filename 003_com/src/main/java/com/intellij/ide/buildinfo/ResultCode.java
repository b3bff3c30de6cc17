package com.intellij.ide.buildinfo;

/** The result code of an update request, told apart by its ordinal. */
public interface ResultCode {
  int ordinal();
}

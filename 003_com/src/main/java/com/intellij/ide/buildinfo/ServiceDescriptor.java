package com.intellij.ide.buildinfo;

import com.intellij.ide.licensing.FileStorage;

/** What a feedback session's host is described by: the session's name and its owner. */
public class ServiceDescriptor {
  private final String name;
  private final FileStorage owner;

  public ServiceDescriptor(String name, FileStorage owner) {
    this.name = name;
    this.owner = owner;
  }
}

// Stand-in for the host (the IDE platform): a file of the virtual file system.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
  public abstract String getName();

  public abstract VirtualFile getParent();
}

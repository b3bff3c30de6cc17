// Stand-in for the host (the IDE platform): something to release when its owner goes.
package com.intellij.openapi;

public interface Disposable {
  void dispose();
}

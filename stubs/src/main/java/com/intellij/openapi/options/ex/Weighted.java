// Stand-in for the host (the IDE platform): orders Settings pages; heavier first.
package com.intellij.openapi.options.ex;

public interface Weighted {
  int getWeight();
}

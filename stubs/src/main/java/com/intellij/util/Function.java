// Stand-in for the host (the IDE platform): maps a value to another.
package com.intellij.util;

public interface Function<Param, Result> {
  Result fun(Param param);
}

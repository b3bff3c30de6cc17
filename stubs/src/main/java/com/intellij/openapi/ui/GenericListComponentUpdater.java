// Stand-in for the host (the IDE platform): replaces the items of a list shown in a popup.
package com.intellij.openapi.ui;

import java.util.List;

public interface GenericListComponentUpdater<T> {
  void replaceModel(List<? extends T> data);
}

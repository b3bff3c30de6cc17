// Stand-in for the host (the IDE platform): gives data of a component by data id.
package com.intellij.openapi.actionSystem;

public interface DataProvider {
  Object getData(String dataId);
}

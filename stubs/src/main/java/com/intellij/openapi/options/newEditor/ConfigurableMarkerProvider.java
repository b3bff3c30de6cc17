// Stand-in for the host (the IDE platform): a Settings page that shows a marker beside its name.
package com.intellij.openapi.options.newEditor;

public interface ConfigurableMarkerProvider {
  String getMarkerText();
}

// Stand-in for the host (the IDE platform): a Settings page with an id that search and links use.
package com.intellij.openapi.options;

public interface SearchableConfigurable extends Configurable {
  String getId();
}

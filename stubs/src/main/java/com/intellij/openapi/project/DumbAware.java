// Stand-in for the host (the IDE platform): marks an action that is available while indexes are built.
package com.intellij.openapi.project;

public interface DumbAware {
}

// Stand-in for the host (the IDE platform): something the user can navigate to.
package com.intellij.pom;

public interface Navigatable {
}

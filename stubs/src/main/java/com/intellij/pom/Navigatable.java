// Stand-in for the host (the IDE platform): something the user can navigate to.
package com.intellij.pom;

public interface Navigatable {
  /** Opens this item, in an editor or view; a plain item has nowhere to go. */
  default void navigate(boolean requestFocus) {
  }
}

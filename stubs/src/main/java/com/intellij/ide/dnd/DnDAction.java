// Stand-in for the host (the IDE platform): the kind of a drag-and-drop gesture.
package com.intellij.ide.dnd;

public enum DnDAction {
  COPY, MOVE
}

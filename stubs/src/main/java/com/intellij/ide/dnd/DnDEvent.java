// Stand-in for the host (the IDE platform): a drag under way, with what it carries.
package com.intellij.ide.dnd;

public interface DnDEvent {
  Object getAttachedObject();
}

// Stand-in for the host (the IDE platform): what a drag carries, as its source starts it.
package com.intellij.ide.dnd;

public class DnDDragStartBean {
  private final Object myAttachedObject;

  public DnDDragStartBean(Object attachedObject) {
    myAttachedObject = attachedObject;
  }

  public Object getAttachedObject() {
    return myAttachedObject;
  }
}

// Stand-in for the host (the IDE platform): a drop target that also takes drags from outside the IDE.
package com.intellij.ide.dnd;

import java.awt.datatransfer.Transferable;

public interface DnDNativeTarget extends DnDTarget {
  /** A drag from another program, with its transfer data. */
  final class EventInfo {
    private final Transferable myTransferable;

    public EventInfo(Transferable transferable) {
      myTransferable = transferable;
    }

    public Transferable getTransferable() {
      return myTransferable;
    }
  }
}

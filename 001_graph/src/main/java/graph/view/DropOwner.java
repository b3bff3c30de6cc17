package graph.view;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Lets text be dropped on a component.
 */
class DropOwner {
   final DropHandler handler = new DropHandler(this, null);

   DropOwner(Component component) {
      new DropTarget(component, handler);
   }

   static DataFlavor getFlavor() {
      return DataFlavor.stringFlavor;
   }

   static boolean accepts(DropTargetDragEvent e, DataFlavor flavor) {
      return e.isDataFlavorSupported(flavor);
   }

   static boolean accepts(DropTargetDropEvent e, DataFlavor flavor) {
      return e.isDataFlavorSupported(flavor);
   }

   /** The dropped text, or null when there is none. */
   Object convert(Transferable t) {
      try {
         return t.getTransferData(getFlavor());
      } catch(Exception e) {
         return null;
      }
   }
}

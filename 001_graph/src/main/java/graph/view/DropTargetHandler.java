package graph.view;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Accepts or rejects drags and drops as the subclass says, and hands a dropped transferable to it.
 */
abstract class DropTargetHandler extends DropTargetAdapter {
   public abstract boolean isDragEnabled(DropTargetDragEvent e);

   public abstract boolean acceptsDrag(DropTargetDragEvent e);

   public abstract boolean acceptsDrop(DropTargetDropEvent e);

   protected abstract Object handleTransferable(Transferable t);

   public void dragEnter(DropTargetDragEvent e) {
      if(acceptsDrag(e)) {
         e.acceptDrag(DnDConstants.ACTION_COPY);
      } else {
         e.rejectDrag();
      }
   }

   public void drop(DropTargetDropEvent e) {
      if(!acceptsDrop(e)) {
         e.rejectDrop();
         return;
      }
      e.acceptDrop(DnDConstants.ACTION_COPY);
      e.dropComplete(handleTransferable(e.getTransferable()) != null);
   }
}

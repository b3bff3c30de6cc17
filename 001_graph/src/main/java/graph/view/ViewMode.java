package graph.view;

import javax.swing.event.MouseInputAdapter;

/**
 * A way of handling the mouse on an editor view (selecting, moving, editing bends...).
 */
public abstract class ViewMode extends MouseInputAdapter {
   protected EditorView view;
   private boolean nested;

   public void setActiveView(EditorView view) {
      this.view = view;
   }

   /** A nested mode was pushed over another and gives control back when done. */
   public void setNested(boolean nested) {
      this.nested = nested;
   }
}

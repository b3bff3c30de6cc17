package graph.view;

import java.util.ArrayList;

/**
 * Tracks which of several views is the current one and tells listeners when it changes.
 */
public class ViewTool {
   private final ArrayList<ViewChangeListener> listeners = new ArrayList<>();
   private ViewComponent current;

   public ViewComponent getCurrentView() {
      return current;
   }

   public void setCurrentView(ViewComponent view) {
      if(view != current) {
         current = view;
         for(ViewChangeListener l : new ArrayList<>(listeners)) {
            l.currentViewChanged(view);
         }
      }
   }

   public void addViewChangeListener(ViewChangeListener l) {
      listeners.add(l);
   }

   public void removeViewChangeListener(ViewChangeListener l) {
      listeners.remove(l);
   }
}

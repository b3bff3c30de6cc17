package graph.view;

/**
 * Hears when a tool's current view changes.
 */
public interface ViewChangeListener {
   void currentViewChanged(ViewComponent view);
}

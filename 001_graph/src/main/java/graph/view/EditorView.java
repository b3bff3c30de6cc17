package graph.view;

import java.util.ArrayList;

/**
 * A view the user edits through view modes; each added mode listens to the mouse.
 */
public class EditorView extends View {
   private final ArrayList<ViewMode> modes = new ArrayList<>();

   public EditorView(GraphModel graph) {
      super(graph);
   }

   public void addViewMode(ViewMode mode) {
      modes.add(mode);
      addMouseListener(mode);
      addMouseMotionListener(mode);
   }

   public void removeViewMode(ViewMode mode) {
      modes.remove(mode);
      removeMouseListener(mode);
      removeMouseMotionListener(mode);
   }
}

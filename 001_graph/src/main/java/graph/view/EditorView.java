package graph.view;

import java.util.ArrayList;

/**
 * A view the user edits through view modes; each added mode listens to the mouse.
 */
public class EditorView extends View {
   private final ArrayList<ViewMode> modes = new ArrayList<>();
   private double gridResolution = 10;
   private boolean gridEnabled;

   public boolean isGridEnabled() {
      return gridEnabled;
   }

   public void setGridEnabled(boolean enabled) {
      gridEnabled = enabled;
   }

   public double getGridResolution() {
      return gridResolution;
   }

   public void setGridResolution(double r) {
      gridResolution = r;
   }

   public EditorView(GraphModel graph) {
      super(graph);
   }

   public void addViewMode(ViewMode mode) {
      modes.add(mode);
      addMouseListener(mode);
      addMouseMotionListener(mode);
   }

   /** The nodes at a point; kinds as for ElementCollector. */
   HitInfo getHitInfo(double x, double y, int kinds, boolean first) {
      return new HitInfo(getGraph(), new ElementCollector().collect(getGraph(), kinds), x, y, first);
   }

   public void removeViewMode(ViewMode mode) {
      modes.remove(mode);
      removeMouseListener(mode);
      removeMouseMotionListener(mode);
   }
}

package graph.view;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * Collects the edge segments inside a region, so painters can see where edges cross.
 */
public class Overlay {
   private final ArrayList<Line2D> segments = new ArrayList<>();
   private final Rectangle2D.Double bounds = new Rectangle2D.Double();

   public void clear() {
      segments.clear();
   }

   public void setBounds(double minX, double minY, double maxX, double maxY) {
      bounds.setFrameFromDiagonal(minX, minY, maxX, maxY);
   }

   /** Keeps the segment when it touches the region. */
   public void add(Line2D segment) {
      if(segment.intersects(bounds)) {
         segments.add(segment);
      }
   }

   public int size() {
      return segments.size();
   }
}

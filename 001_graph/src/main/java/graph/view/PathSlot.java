package graph.view;

import d.geom.Anchor;
import d.geom.Point;
import graph.geom.Box;
import java.awt.geom.PathIterator;

/**
 * A label of an edge seen as a slot anchored on the edge path at the label's centre.
 */
public class PathSlot {
   private final EdgeLabel label;

   PathSlot(EdgeLabel label) {
      this.label = label;
   }

   public Anchor getAnchor() {
      Box b = label.getBox();
      return new Anchor(new Point(b.x + b.width / 2, b.y + b.height / 2));
   }

   /** Moves the label so its centre is at the anchor. */
   public void setAnchor(Anchor a) {
      Box b = label.getBox();
      label.setParameter(label.parameterFor(new Box(a.getPoint().x - b.width / 2, a.getPoint().y - b.height / 2, b.width, b.height)));
   }

   /** The anchor on this slot's edge path nearest to the given one. */
   public Anchor snapTo(Anchor a) {
      Point best = null;
      double[] c = new double[6];
      double px = 0;
      double py = 0;
      for(PathIterator it = label.owner.getPath().getPathIterator(null); !it.isDone(); it.next()) {
         int type = it.currentSegment(c);
         if(type != PathIterator.SEG_MOVETO) {
            Point p = d.geom.Geometry.intersection(a.getPoint().x, a.getPoint().y, px, py, c[0], c[1]);
            if(best == null || p.distance(a.getPoint()) < best.distance(a.getPoint())) {
               best = p;
            }
         }
         px = c[0];
         py = c[1];
      }
      return best == null ? a : new Anchor(best);
   }
}

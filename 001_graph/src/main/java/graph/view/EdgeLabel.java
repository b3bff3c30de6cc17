package graph.view;

import graph.base.Edge;
import graph.geom.Box;
import graph.geom.Point;
import java.awt.geom.Rectangle2D;

/**
 * A label of an edge. Its parameter is the offset of the label's centre from the centre of the
 * edge path.
 */
public class EdgeLabel extends Label implements graph.layout.EdgeLabelLayout {
   EdgeRealizer owner;

   public EdgeLabel(String text) {
      super(text);
      setParameter(Point.ORIGIN);
   }

   public Edge getEdge() {
      return owner.getEdge();
   }

   private Point pathCenter() {
      Rectangle2D r = owner.getPath().getBounds2D();
      return new Point(r.getCenterX(), r.getCenterY());
   }

   public Box getBox() {
      Point c = pathCenter();
      Point off = (Point)getParameter();
      double w = getText().length() * 7;
      return new Box(c.x + off.x - w / 2, c.y + off.y - 8, w, 16);
   }

   /** The parameter that puts the label's centre at the centre of the given box. */
   public Object parameterFor(Box b) {
      Point c = pathCenter();
      return new Point(b.x + b.width / 2 - c.x, b.y + b.height / 2 - c.y);
   }
}

package graph.util;

import java.awt.geom.Point2D;

/**
 * Conversions between AWT and graph geometry.
 */
public final class Conversions {
   private Conversions() {
   }

   public static graph.geom.Point toPoint(Point2D p) {
      return new graph.geom.Point(p.getX(), p.getY());
   }
}

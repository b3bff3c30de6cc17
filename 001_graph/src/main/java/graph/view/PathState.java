package graph.view;

import java.awt.geom.Point2D;

/**
 * The region a dragged segment must stay in, narrowed by the node sides its ends lie on.
 */
class PathState {
   private double xMin = Double.NEGATIVE_INFINITY;
   private double xMax = Double.POSITIVE_INFINITY;
   private double yMin = Double.NEGATIVE_INFINITY;
   private double yMax = Double.POSITIVE_INFINITY;

   double getXMin() {
      return xMin;
   }

   void setXMin(double v) {
      xMin = v;
   }

   double getXMax() {
      return xMax;
   }

   void setXMax(double v) {
      xMax = v;
   }

   double getYMin() {
      return yMin;
   }

   void setYMin(double v) {
      yMin = v;
   }

   double getYMax() {
      return yMax;
   }

   void setYMax(double v) {
      yMax = v;
   }

   boolean contains(double x, double y) {
      return x >= xMin && x <= xMax && y >= yMin && y <= yMax;
   }

   void clamp(Point2D.Double p) {
      p.x = Math.max(xMin, Math.min(xMax, p.x));
      p.y = Math.max(yMin, Math.min(yMax, p.y));
   }
}

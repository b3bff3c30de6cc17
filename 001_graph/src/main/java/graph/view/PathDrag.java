package graph.view;

import graph.geom.Point;

/**
 * The position a drag may reach: each axis is free (the mouse position) until an end that cannot
 * move fixes it at an offset from the start; two different fixes make the drag invalid.
 */
class PathDrag {
   final Axis xAxis;
   final Axis yAxis;
   private boolean valid = true;

   PathDrag(Point start, double x, double y) {
      xAxis = new Axis(start.x, x);
      yAxis = new Axis(start.y, y);
   }

   boolean isValid() {
      return valid && xAxis.valid && yAxis.valid;
   }

   void invalidate() {
      valid = false;
   }

   /** Fixes the axis the orientation moves (0 y, 1 x, else both). */
   void applyOffset(double dx, double dy, byte orientation) {
      if(orientation != 0) {
         xAxis.addOffset(dx);
      }
      if(orientation != 1) {
         yAxis.addOffset(dy);
      }
   }

   static final class Axis {
      private final double start;
      private double value;
      private boolean fixed;
      boolean valid = true;

      Axis(double start, double value) {
         this.start = start;
         this.value = value;
      }

      void addOffset(double offset) {
         if(fixed && Math.abs(start + offset - value) > 1e-9) {
            valid = false;
         }
         fixed = true;
         value = start + offset;
      }

      double getValue() {
         return value;
      }
   }
}

package graph.view;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;

/**
 * Runs along an edge path: start samples the path into points (in reverse when asked), each step
 * moves the interpolator's nodes to the point the progress has reached and sets currentStep to the
 * number of inner points passed.
 */
abstract class EdgePathAnimation {
   protected final NodeMover interpolator;
   protected GeneralPath path;
   protected Waypoint[] points;
   protected int currentStep;
   private final boolean reverse;
   private final AnimationCurve curve;

   EdgePathAnimation(Object owner, boolean reverse, NodeMover interpolator, AnimationCurve curve, AnimationPlayer player, long frameRate) {
      this.reverse = reverse;
      this.interpolator = interpolator;
      this.curve = curve;
   }

   protected abstract GeneralPath buildPath();

   public void start() {
      ArrayList<Waypoint> list = new ArrayList<>();
      double[] c = new double[6];
      for(PathIterator it = path.getPathIterator(null, 1); !it.isDone(); it.next()) {
         it.currentSegment(c);
         list.add(new PathPoint(c[0], c[1]));
      }
      if(reverse) {
         java.util.Collections.reverse(list);
      }
      points = list.toArray(new Waypoint[0]);
      currentStep = 0;
   }

   public void step(double q) {
      double t = curve.apply(q);
      int index = (int)Math.round(t * (points.length - 1));
      currentStep = Math.max(0, Math.min(index, points.length - 2));
      interpolator.moveTo(points[index].getX(), points[index].getY());
   }

   public void finish() {
      points = null;
   }

   private static final class PathPoint implements Waypoint {
      private double x;
      private double y;

      PathPoint(double x, double y) {
         this.x = x;
         this.y = y;
      }

      public double getX() {
         return x;
      }

      public double getY() {
         return y;
      }

      public void setLocation(double x, double y) {
         this.x = x;
         this.y = y;
      }
   }
}

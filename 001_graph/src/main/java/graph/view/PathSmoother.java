package graph.view;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;

/**
 * Rounds the corners of a polyline path.
 */
final class PathSmoother {
   private PathSmoother() {
   }

   /**
    * Keeps the ends; each inner corner becomes a quadratic curve through the middles of its two
    * segments, with the corner as control point.
    */
   static GeneralPath smooth(GeneralPath path) {
      ArrayList<double[]> pts = new ArrayList<>();
      double[] c = new double[6];
      for(PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
         it.currentSegment(c);
         pts.add(new double[]{c[0], c[1]});
      }
      if(pts.size() < 3) {
         return path;
      }
      GeneralPath out = new GeneralPath(path.getWindingRule());
      out.moveTo((float)pts.get(0)[0], (float)pts.get(0)[1]);
      for(int i = 1; i < pts.size() - 1; i++) {
         double[] p = pts.get(i);
         double[] n = pts.get(i + 1);
         double mx = (p[0] + n[0]) / 2;
         double my = (p[1] + n[1]) / 2;
         double[] q = pts.get(i - 1);
         out.lineTo((float)((q[0] + p[0]) / 2), (float)((q[1] + p[1]) / 2));
         out.quadTo((float)p[0], (float)p[1], (float)mx, (float)my);
      }
      double[] last = pts.get(pts.size() - 1);
      out.lineTo((float)last[0], (float)last[1]);
      return out;
   }
}

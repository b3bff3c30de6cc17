package graph.view;

import java.awt.geom.GeneralPath;

/**
 * Tests whether a point hits an edge path.
 */
public interface HitTester {
   boolean hitTest(EdgeRealizer er, PointList points, GeneralPath path, double x, double y);

   int hitSegment(EdgeRealizer er, PointList points, GeneralPath path, double x, double y);
}

package graph.layout;

import graph.geom.Location;
import graph.geom.Point;

/**
 * The geometry of an edge as a layout sees it: end points relative to the node centres and the
 * control points between them.
 */
public interface EdgeLayout {
   void clearBends();

   void setSourcePoint(Location p);

   void setTargetPoint(Location p);

   Point getSourcePoint();

   Point getTargetPoint();

   int pointCount();

   Point getPoint(int i);
}

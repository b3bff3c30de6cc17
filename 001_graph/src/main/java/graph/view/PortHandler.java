package graph.view;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge realizer along its path.
 */
public interface PortHandler {
   void paint(EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected);

   void paintSloppy(EdgeRealizer edge, PointList points, GeneralPath path, Graphics2D g, boolean selected);
}

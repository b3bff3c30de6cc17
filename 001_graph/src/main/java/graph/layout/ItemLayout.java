package graph.layout;

import graph.geom.Outline;
import graph.geom.Rect;

/**
 * The shape of a laid-out item.
 */
public interface ItemLayout {
   Rect getBounds();

   Outline getOutline();
}

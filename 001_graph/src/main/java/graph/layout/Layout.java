package graph.layout;

import graph.base.Connection;
import graph.base.GraphElement;
import java.awt.Rectangle;

/**
 * A computed layout of a graph: node bounds, edge paths, and label layouts (null when none).
 */
public interface Layout {
   Bounds getBounds(GraphElement node);

   EdgePath getEdgePath(Connection edge);

   Anchor[] getAnchors(GraphElement node);

   Decoration[] getDecorations(Connection edge);

   Rectangle getBoundingBox();
}

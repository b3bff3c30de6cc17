package graph.view;

import java.awt.Graphics2D;

/**
 * Draws a decoration over an edge or a node.
 */
public interface Decoration {
   DecorationStyle getStyle();

   void paintDecoration(Graphics2D g, EdgeRealizer edge);

   void paintDecorationAt(Graphics2D g, NodeBox node);
}

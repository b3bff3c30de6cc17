package graph.view;

import java.awt.Graphics2D;

/**
 * Paints one edge or node of a layer.
 */
interface ItemPainter {
   void paintEdge(Graphics2D g, int layer, EdgeRealizer edge);

   void paintNode(Graphics2D g, int layer, NodeBox node);
}

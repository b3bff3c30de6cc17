package graph.view;

import java.awt.Graphics2D;

/**
 * Paints the items of a graph layer by layer.
 */
public interface LayerHost {
   void paint(Graphics2D g, Canvas graph);

   void paintAll(Graphics2D g, Canvas graph);
}

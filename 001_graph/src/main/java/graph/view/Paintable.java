package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn over a view, with its bounds.
 */
public interface Paintable {
   void paint(Graphics2D g);

   Rectangle getBounds();
}

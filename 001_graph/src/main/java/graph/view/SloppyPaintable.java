package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints in full or quickly, and has bounds.
 */
public interface SloppyPaintable {
   void paint(Graphics2D g);

   void paintSloppy(Graphics2D g);

   Rectangle getBounds();
}

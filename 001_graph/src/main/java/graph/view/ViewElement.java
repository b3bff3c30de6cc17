package graph.view;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Something painted in a view's background: it fills its area with its colour.
 */
public abstract class ViewElement {
   protected final View view;
   private Color color;

   protected ViewElement(View view) {
      this.view = view;
   }

   public void setColor(Color color) {
      this.color = color;
   }

   public void paint(Graphics2D g, int x, int y, int w, int h) {
      if(color != null) {
         g.setColor(color);
         g.fillRect(x, y, w, h);
      }
   }
}

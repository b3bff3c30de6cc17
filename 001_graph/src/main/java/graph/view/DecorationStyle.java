package graph.view;

import java.awt.Color;
import java.awt.Stroke;

/**
 * How a decoration is drawn.
 */
public class DecorationStyle {
   final Color color;
   final Stroke stroke;

   public DecorationStyle(Color color, Stroke stroke) {
      this.color = color;
      this.stroke = stroke;
   }
}

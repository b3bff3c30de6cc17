package graph.view;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * The arrow kinds. Each shape has its tip at the origin and points along +x, so the transform of
 * an edge end places it.
 */
public class ArrowType extends Arrow implements EndDecoration {
   public static final ArrowType NONE = new ArrowType(null, false);
   public static final ArrowType PLAIN = new ArrowType(triangle(), false);
   public static final ArrowType STANDARD = new ArrowType(triangle(), true);
   public static final ArrowType BAR = new ArrowType(new Rectangle2D.Double(-1, -5, 2, 10), true);
   public static final ArrowType SKEWED_BAR = new ArrowType(new Line2D.Double(-3, 5, 3, -5), false);
   public static final ArrowType CROSS = new ArrowType(cross(), false);
   private final Shape shape;
   private final boolean filled;

   private ArrowType(Shape shape, boolean filled) {
      this.shape = shape;
      this.filled = filled;
   }

   private static Shape triangle() {
      GeneralPath p = new GeneralPath();
      p.moveTo(0, 0);
      p.lineTo(-10, -4);
      p.lineTo(-10, 4);
      p.closePath();
      return p;
   }

   private static Shape cross() {
      GeneralPath p = new GeneralPath();
      p.moveTo(-8, -4);
      p.lineTo(0, 4);
      p.moveTo(-8, 4);
      p.lineTo(0, -4);
      return p;
   }

   public Shape getShape() {
      return shape;
   }

   /** Draws (and fills, for the filled kinds) the shape under the transform. */
   public void paint(Graphics2D g, AffineTransform t) {
      if(shape == null) {
         return;
      }
      Shape s = t.createTransformedShape(shape);
      if(filled) {
         g.fill(s);
      }
      g.draw(s);
   }
}

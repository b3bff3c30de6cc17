package graph.view;

import java.awt.geom.Rectangle2D;

/**
 * Scratch shapes for painting on the event thread; callers overwrite them on each use.
 */
final class SharedShapes {
   private static final SharedShapes INSTANCE = new SharedShapes();
   final Rectangle2D.Double rect = new Rectangle2D.Double();

   static SharedShapes getInstance() {
      return INSTANCE;
   }
}

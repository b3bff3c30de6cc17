package graph.view;

import java.awt.geom.Line2D;

/**
 * Scratch geometry for painting on the event thread; callers overwrite it on each use.
 */
final class SharedGeometry {
   private static final SharedGeometry INSTANCE = new SharedGeometry();
   final Line2D.Double line = new Line2D.Double();

   static SharedGeometry getInstance() {
      return INSTANCE;
   }
}

package graph.view;

import java.awt.geom.Rectangle2D;

/**
 * Per-thread scratch geometry for painting; callers overwrite it on each use.
 */
final class Scratch {
   static final ThreadLocal<Scratch> threadLocal = ThreadLocal.withInitial(Scratch::new);
   final Rectangle2D.Double bounds = new Rectangle2D.Double();

   static Scratch current() {
      return threadLocal.get();
   }
}

package graph.view;

import java.awt.RenderingHints;

/**
 * The rendering hint that hands an overlay to the edge painters.
 */
final class RenderingKeys {
   static final RenderingHints.Key OVERLAY = new RenderingHints.Key(3) {
      public boolean isCompatibleValue(Object v) {
         return v == null || v instanceof OverlayHint;
      }
   };

   private RenderingKeys() {
   }

   static OverlayHint overlayHint(Canvas graph, Overlay overlay) {
      return new OverlayHint(graph.getOverlayKey(), overlay);
   }
}

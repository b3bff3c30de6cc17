package graph.view;

import java.awt.RenderingHints;

/**
 * The rendering hint key of the antialias level.
 */
final class AntialiasKey extends RenderingHints.Key {
   AntialiasKey() {
      super(4);
   }

   public boolean isCompatibleValue(Object v) {
      return v == null || v instanceof HintStep;
   }
}

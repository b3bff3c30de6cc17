package graph.view;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Rendering hints of the graph painters: whether details (labels) are painted, and whether edges are
 * drawn as plain polylines in sloppy mode. KEY/VALUE is the setting for previews: no details.
 */
public final class GraphRenderHints {
   public static final RenderingHints.Key KEY_DETAILS = new Key(1);
   public static final Object VALUE_DETAILS_ON = "details on";
   public static final Object VALUE_DETAILS_OFF = "details off";
   public static final RenderingHints.Key KEY_POLYLINE = new Key(2);
   public static final Object VALUE_POLYLINE_ON = "polyline on";
   public static final RenderingHints.Key KEY = KEY_DETAILS;
   public static final Object VALUE = VALUE_DETAILS_OFF;

   private GraphRenderHints() {
   }

   public static boolean isPolylineMode(Graphics2D g) {
      return VALUE_POLYLINE_ON.equals(g.getRenderingHint(KEY_POLYLINE));
   }

   private static final class Key extends RenderingHints.Key {
      Key(int id) {
         super(id);
      }

      public boolean isCompatibleValue(Object v) {
         return v == null || v instanceof String;
      }
   }
}

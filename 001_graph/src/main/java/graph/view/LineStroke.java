package graph.view;

import java.awt.BasicStroke;

/**
 * A line stroke with a type: 0 solid, 1 dashed, 2 dotted, 3 dash-dot; 127 marks a stroke with its
 * own dash array.
 */
public class LineStroke extends BasicStroke {
   private static final float[][] DASHES = {null, {6, 4}, {1, 3}, {6, 3, 1, 3}};
   public static final LineStroke DEFAULT = new LineStroke(1, (byte)0);
   private final byte lineType;

   private LineStroke(float width, byte type) {
      super(width, CAP_BUTT, JOIN_MITER, 10, DASHES[type], 0);
      lineType = type;
   }

   public LineStroke(float width, float[] dash) {
      super(width, CAP_BUTT, JOIN_MITER, 10, dash, 0);
      lineType = 127;
   }

   public static LineStroke getStroke(int width, byte type) {
      return new LineStroke(width, type >= 0 && type < DASHES.length ? type : 0);
   }

   public byte getLineType() {
      return lineType;
   }
}

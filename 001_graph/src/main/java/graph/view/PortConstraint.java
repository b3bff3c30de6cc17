package graph.view;

/**
 * A fixed port for one end of an edge: an offset from the node centre that the end keeps. It also
 * carries the node port configuration it follows.
 */
public class PortConstraint {
   NodePortConfig nodePortConfig;
   final double offsetX;
   final double offsetY;

   public PortConstraint(double offsetX, double offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public static PortConstraint sourceOf(EdgeRealizer er) {
      return er.sourceConstraint;
   }

   public static PortConstraint targetOf(EdgeRealizer er) {
      return er.targetConstraint;
   }

   /** Fixes the source end at the constraint's port; null frees it. */
   public static void applyToSource(PortConstraint pc, EdgeRealizer er) {
      er.sourceConstraint = pc;
      er.sourcePort.fixed = pc != null;
      if(pc != null) {
         er.setSourcePoint(new graph.geom.Point(pc.offsetX, pc.offsetY));
      }
   }

   public static void applyToTarget(PortConstraint pc, EdgeRealizer er) {
      er.targetConstraint = pc;
      er.targetPort.fixed = pc != null;
      if(pc != null) {
         er.setTargetPoint(new graph.geom.Point(pc.offsetX, pc.offsetY));
      }
   }

   /** The port lies on or inside the node's box. */
   public static boolean isCompatible(PortConstraint pc, NodeBox node) {
      return Math.abs(pc.offsetX) <= node.getWidth() / 2 && Math.abs(pc.offsetY) <= node.getHeight() / 2;
   }
}

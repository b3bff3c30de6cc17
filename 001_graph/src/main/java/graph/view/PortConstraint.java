package graph.view;

/**
 * A fixed port for one end of an edge: an offset from the node centre that the end keeps. It also
 * carries the node port configuration it follows.
 */
public class PortConstraint {
   NodePortConfig nodePortConfig;
   EdgeRealizer realizer;
   boolean source;
   private StoredConstraint constraint = new StoredConstraint();
   final double offsetX;
   final double offsetY;

   public PortConstraint(double offsetX, double offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   /** The constraint of the source end; a free one bound to the end when none is applied. */
   public static PortConstraint forSource(EdgeRealizer er) {
      return er.sourceConstraint != null ? er.sourceConstraint : bound(er, true);
   }

   public static PortConstraint forTarget(EdgeRealizer er) {
      return er.targetConstraint != null ? er.targetConstraint : bound(er, false);
   }

   private static PortConstraint bound(EdgeRealizer er, boolean source) {
      Port p = source ? er.sourcePort : er.targetPort;
      PortConstraint pc = new PortConstraint(p.offsetX, p.offsetY);
      pc.realizer = er;
      pc.source = source;
      return pc;
   }

   public EdgeRealizer getRealizer() {
      return realizer;
   }

   public boolean isSource() {
      return source;
   }

   StoredConstraint getConstraint() {
      return constraint;
   }

   void setConstraint(StoredConstraint c) {
      constraint = c;
   }

   public static PortConstraint sourceConstraintOf(EdgeRealizer er) {
      return er.sourceConstraint;
   }

   public static PortConstraint targetConstraintOf(EdgeRealizer er) {
      return er.targetConstraint;
   }

   public static void setSourceConstraint(PortConstraint pc, EdgeRealizer er) {
      applyToSource(pc, er);
   }

   public static void setTargetConstraint(PortConstraint pc, EdgeRealizer er) {
      applyToTarget(pc, er);
   }

   /** The point is on the port (within 5) of the edge end the constraint is applied to. */
   public boolean accepts(double x, double y) {
      if(realizer == null) {
         return false;
      }
      NodeBox n = source ? realizer.getSourceNode() : realizer.getTargetNode();
      return Math.hypot(n.getCenterX() + offsetX - x, n.getCenterY() + offsetY - y) < 5;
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
         pc.realizer = er;
         pc.source = true;
         er.setSourcePoint(new graph.geom.Point(pc.offsetX, pc.offsetY));
      }
   }

   public static void applyToTarget(PortConstraint pc, EdgeRealizer er) {
      er.targetConstraint = pc;
      er.targetPort.fixed = pc != null;
      if(pc != null) {
         pc.realizer = er;
         pc.source = false;
         er.setTargetPoint(new graph.geom.Point(pc.offsetX, pc.offsetY));
      }
   }

   /** The port lies on or inside the node's box. */
   public static boolean isCompatible(PortConstraint pc, NodeBox node) {
      return Math.abs(pc.offsetX) <= node.getWidth() / 2 && Math.abs(pc.offsetY) <= node.getHeight() / 2;
   }
}

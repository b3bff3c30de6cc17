package graph.view;

/**
 * An edge end: an offset from the centre of the node it attaches to, with a selection state.
 */
public class Port implements PortOffset, EdgeEndpoint {
   double offsetX;
   double offsetY;
   private boolean selected;
   boolean fixed;

   public Port(double offsetX, double offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   public static Port getSourcePort(EdgeRealizer er) {
      return er.getSourcePort();
   }

   public static Port getTargetPort(EdgeRealizer er) {
      return er.getTargetPort();
   }

   /** A null port puts the end back on the node centre. */
   public static void setSourcePort(Port p, EdgeRealizer er) {
      er.setSourcePort(p);
   }

   public static void setTargetPort(Port p, EdgeRealizer er) {
      er.setTargetPort(p);
   }

   public static Port forSource(EdgeRealizer er) {
      return er.getSourcePort();
   }

   public static Port forTarget(EdgeRealizer er) {
      return er.getTargetPort();
   }

   public double xOn(NodeBox node) {
      return getX(node);
   }

   public double yOn(NodeBox node) {
      return getY(node);
   }

   public double offsetX(NodeBox node) {
      return getX(node);
   }

   public double offsetY(NodeBox node) {
      return getY(node);
   }

   public void setOffset(double x, double y) {
      offsetX = x;
      offsetY = y;
   }

   public double getX(NodeBox node) {
      return node.getCenterX() + offsetX;
   }

   public double getY(NodeBox node) {
      return node.getCenterY() + offsetY;
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean s) {
      selected = s;
   }
}

package graph.view;

import graph.base.Edge;
import graph.geom.Box;
import graph.geom.OrientedBox;
import graph.geom.Point;
import graph.geom.Size;
import graph.layout.EdgeLabelModel;
import java.awt.geom.Rectangle2D;

/**
 * A label of an edge. Its parameter is the offset of the label's centre from the centre of the
 * edge path.
 */
public class EdgeLabel extends Label implements graph.layout.EdgeLabelLayout {
   EdgeRealizer owner;
   private EdgeLabelModel model;

   public EdgeLabel(String text) {
      super(text);
      setParameter(Point.ORIGIN);
   }

   public Edge getEdge() {
      return owner.getEdge();
   }

   private Point pathCenter() {
      Rectangle2D r = owner.getPath().getBounds2D();
      return new Point(r.getCenterX(), r.getCenterY());
   }

   /** Without a model the parameter is the offset from the path's centre. */
   public OrientedBox getBox() {
      Size size = new Size(getText().length() * 7, 16);
      if(model != null) {
         return model.getPlacement(size, new graph.layout.EdgeStyle(owner), owner.getSourceNode(), owner.getTargetNode(), getParameter());
      }
      Point c = pathCenter();
      Point off = (Point)getParameter();
      return new OrientedBox(c.x + off.x - size.width / 2, c.y + off.y - size.height / 2, size.width, size.height);
   }

   public void setModel(EdgeLabelModel model, Object parameter) {
      this.model = model;
      setParameter(parameter);
   }

   /** The parameter that puts the label's centre at the centre of the given box. */
   public Object parameterFor(Box b) {
      Point c = pathCenter();
      return new Point(b.x + b.width / 2 - c.x, b.y + b.height / 2 - c.y);
   }
}

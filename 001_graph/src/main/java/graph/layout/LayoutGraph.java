package graph.layout;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import java.util.HashMap;

/**
 * A graph whose nodes and edges have a layout.
 */
public abstract class LayoutGraph extends graph.view.Canvas {
   protected LayoutGraph() {
   }

   /**
    * Copies the nodes in the cursor, and the edges of the source between them, through this graph's
    * layout factory.
    */
   protected LayoutGraph(LayoutGraph source, Cursor nodes) {
      LayoutFactory factory = createRealizerFactory();
      HashMap<Node, Node> map = new HashMap<>();
      for(; nodes.ok(); nodes.next()) {
         Node n = (Node)nodes.current();
         map.put(n, factory.copyNode(source, n));
      }
      for(EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
         Edge e = ec.edge();
         Node s = map.get(e.source());
         Node t = map.get(e.target());
         if(s != null && t != null) {
            factory.copyEdge(source, s, t, e);
         }
      }
   }

   protected abstract LayoutFactory createRealizerFactory();

   public abstract EdgeLayout getEdgeRealizer(Edge e);

   /**
    * Drops the control points and puts both end points back on the node centres.
    */
   public void resetEdgeLayout(Edge e) {
      EdgeLayout l = getEdgeRealizer(e);
      l.clearBends();
      l.setSourcePoint(graph.geom.Point.ORIGIN);
      l.setTargetPoint(graph.geom.Point.ORIGIN);
   }

}

package graph.view;

import graph.base.Connection;

/**
 * What an edit mode hits at a point: a bend near it, else an edge through it.
 */
class Hit extends HitTest {
   Hit(GraphModel graph, double x, double y) {
      super(graph, x, y, true, 1);
   }

   Bend getBend() {
      return getHit() instanceof Bend ? (Bend)getHit() : null;
   }

   Connection getEdge() {
      return getHit() instanceof Connection ? (Connection)getHit() : null;
   }
}

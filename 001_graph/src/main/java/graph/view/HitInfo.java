package graph.view;

import graph.base.GraphElement;
import graph.base.PointCursor;
import java.util.ArrayList;
import java.util.List;

/**
 * The nodes of a candidate list that contain a point, topmost (last painted) first.
 */
final class HitInfo {
   private final ArrayList<GraphElement> hits = new ArrayList<>();

   HitInfo(GraphModel graph, List<GraphElement> candidates, double x, double y, boolean first) {
      for(int i = candidates.size() - 1; i >= 0; i--) {
         if(graph.getNodeRealizerOf(candidates.get(i)).contains(x, y)) {
            hits.add(candidates.get(i));
            if(first) {
               break;
            }
         }
      }
   }

   boolean hasHitNodes() {
      return !hits.isEmpty();
   }

   PointCursor hitNodes() {
      return new PointCursor(hits);
   }
}

package graph.view;

import graph.base.EdgeCursor;
import java.util.ArrayList;

/**
 * A cursor over all bends of all edges of a model.
 */
class ModelBendCursor extends BendCursor {
   ModelBendCursor(GraphModel model) {
      super(collect(model));
   }

   private static ArrayList<Bend> collect(GraphModel model) {
      ArrayList<Bend> all = new ArrayList<>();
      for(EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
         all.addAll(model.getEdgeRealizerOf(ec.edge()).bends);
      }
      return all;
   }
}

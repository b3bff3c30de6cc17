package d.graph;

import java.util.HashMap;

/**
 * A count per node; a node never put counts 0.
 */
public class IntMap {
   private final HashMap<GraphElement, Integer> values = new HashMap<>();

   public int getInt(GraphElement node) {
      return values.getOrDefault(node, 0);
   }

   public void put(GraphElement node, int value) {
      values.put(node, value);
   }
}

package graph.support;

import java.util.List;

/**
 * Keys that identify snap lines, so each node (or pair of nodes) and side gives one line.
 */
public final class SnapLineKeys {
   private SnapLineKeys() {
   }

   public static Object forNode(Object node, Object side) {
      return List.of(node, side);
   }

   public static Object forNodePair(Object first, Object second, Object side) {
      return List.of(first, second, side);
   }
}

package graph.view;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The move listeners attached to nodes while they are animated.
 */
final class TweenListeners {
   private static final IdentityHashMap<NodeBox, List<MoveListener>> attached = new IdentityHashMap<>();

   private TweenListeners() {
   }

   static synchronized void attach(NodeBox node, MoveListener l) {
      attached.computeIfAbsent(node, k -> new ArrayList<>()).add(l);
   }

   static synchronized void detach(NodeBox node, MoveListener l) {
      List<MoveListener> list = attached.get(node);
      if(list != null && list.remove(l) && list.isEmpty()) {
         attached.remove(node);
      }
   }
}

package graph.base;

import java.util.List;

/**
 * A cursor over a snapshot of nodes; the files name its moves ok/valid/isValid, node/current and
 * next/prev.
 */
public class NodeCursor extends Cursor implements d.graph.NodeCursor {
   public NodeCursor(List<?> items) {
      super(items);
   }

   public boolean valid() {
      return ok();
   }

   public boolean hasNext() {
      return ok();
   }

   public boolean isValid() {
      return ok();
   }

   public Node node() {
      return (Node)items.get(pos);
   }

   public GraphElement current() {
      return (GraphElement)items.get(pos);
   }

   public void prev() {
      pos--;
   }

   public void toFirst() {
      pos = 0;
   }

   public void toLast() {
      pos = items.size() - 1;
   }
}

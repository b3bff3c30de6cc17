package graph.view;

import graph.base.GraphElement;

/**
 * Keeps the layout of the edges at a node while the node is taken out of and put back into a view.
 */
public interface EdgeRouter2 {
   boolean isEnabled();

   void setEnabled(boolean enabled);

   void attachNode(GraphElement node);

   void detachNode(GraphElement node);
}

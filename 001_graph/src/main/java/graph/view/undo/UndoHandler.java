package graph.view.undo;

/**
 * The hierarchy and undo support a graph model hands to its tools.
 */
public class UndoHandler extends graph.view.hierarchy.HierarchyManager {
   public UndoHandler(graph.view.GraphModel graph) {
      super(graph);
   }
}

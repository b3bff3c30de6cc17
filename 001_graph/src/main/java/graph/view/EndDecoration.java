package graph.view;

/**
 * What an edge end is decorated with; the arrow types are the decorations there are.
 */
public interface EndDecoration {
   EndDecoration NONE = ArrowType.NONE;
}

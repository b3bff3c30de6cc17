package graph.view;

/**
 * What a tool controller works on.
 */
public interface ToolTarget {
}

package d.q.hierarchy;

/**
 * The hierarchy of a graph as the edge router sees it.
 */
public class HierarchyManager extends GraphManager {
}

package graph.model;

import java.util.LinkedHashSet;

/**
 * A set of nodes, as graph events carry it.
 */
public class NodeSet extends LinkedHashSet<GraphElement> {
}

package graph.view;

/**
 * A view graph: GraphML writes its nodes, groups, ports and edges with the view serializers.
 */
public class Nf extends d.S.Q {
}

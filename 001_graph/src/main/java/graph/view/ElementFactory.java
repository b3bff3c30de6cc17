package graph.view;

import graph.model.Connection;
import graph.model.Graph;
import graph.model.GraphElement;
import graph.model.GraphFactory;

/**
 * Default factory for graph elements.
 * New connections are created by the given graph.
 */
public class ElementFactory implements GraphFactory {

	/**
	 * The argument is ignored; every call yields a new, empty GraphModel.
	 */
	public Graph createNode( Object node ) { return new GraphModel(); }

	public GraphElement getStartAnchor(  Graph gr, Object nearestAnchor ) {
		return gr.getDefaultElement();
	}

	/**
	 * The creation hint is ignored; the graph itself builds the connection.
	 */
	public Connection createConnection( Graph gr, GraphElement startNode, GraphElement endNode, Object creationHint ) {
		return gr.connect( startNode, endNode );
	}
}

package graph.view;

import java.util.EventObject;

import graph.base.Connection;
import graph.base.GraphElement;

/**
 * A selection event object.
 */
public class SelectionEvent extends EventObject
{
	/**
	 * The value may be any object or null; for null, every is* test returns false.
	 */
	private Object value;
	
	/**
	 * Creates a new event with the given value.
	 *  
     * @param source Document for which the events occur 
	 */
	public SelectionEvent( GraphModel source, Object value )
	{
		super( source );
		
		this.value = value;
	}
	
	/**
	 * Indicates whether the current value of this event is an item.
	 *
	 * @return Flag of the outcome.
	 */
	public boolean isItem()
	{
		return ( value instanceof GraphElement );
	}
	
	/**
	 * Indicates whether the current value of this event is an edge.
	 *
	 * @return Flag of the outcome.
	 */
	public boolean isEdge()
	{
		return ( value instanceof Connection );
	}
	
	/**
	 * Indicates whether the current value of this event is a point.
	 *
	 * @return Flag of the outcome.
	 */
	public boolean isPoint()
	{
		return ( value instanceof Waypoint );
	}
	
	// returns the value of the selection event
	public Object getValue()
	{
		return this.value;
	}
	
	/**
	 * Returns the graph model from this event.
	 *
	 * @return Related graph model.
	 */
	public GraphModel getDocument()
	{
		// The cast holds because the only constructor takes a GraphModel as source.
		return ( GraphModel )getSource();
	}
}

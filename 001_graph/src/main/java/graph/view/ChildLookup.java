package graph.view;

import graph.base.Connection;
import graph.base.PortDataProvider;
import graph.util.DataProviderAdapter;

/**
 * A lookup that provides an edge clipper for edges.
 * @see PortDataProvider
 */
public class ChildLookup extends DataProviderAdapter implements PortDataProvider
{	
	// delegate denoting clipping of edges
	private EdgeClipper delegate;
	
	/**
	 * Creates a new lookup for the given graph and clip flag.
	 */
	public ChildLookup( GraphModel session, boolean clip )
	{
		// The geometric flag defaults to true.
		this( session, true , clip );
	}
	
	/**
	 * Creates a new lookup for the specified session,
	 * a geometric flag and the clip flag.
	 */
	public ChildLookup( GraphModel session, boolean geomFlag, boolean clip )
	{
		if( session == null )
		{
			// A null session is rejected here, before a clipper is created.
			throw new NullPointerException();
		}
		
		// create lookup helper object
		this.delegate = new EdgeClipper( session, geomFlag, clip );
	}
	
	/**
	 * Returns the shared clipper configured for the given edge.
	 * @param key The edge that has to be clipped.
	 * @return
	 *     null if the key is no edge, otherwise the clipper.
	 */
	public Object get( Object key )
	{
		// Every call returns the same clipper rebound to the new edge, so a clipper fetched
		// earlier now points at the latest edge. A non-edge key returns null and leaves the
		// clipper as it was.
		if( !( key instanceof Connection ) )
			return null;
		
		// the connection which has to be clipped
		Connection edge = ( Connection )key;

		// configure the shared clipper for the edge
		this.delegate.nodeSource = edge;
		
		// return the clipper
		return this.delegate;
	}
}

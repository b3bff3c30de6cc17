package graph.view;

/**
 * SNAP_BOTH equals SNAP_X | SNAP_Y.
 */
class SnapUtil
{
	// no snapping at all
	static final byte SNAP_NONE = (byte)0;
	
	// horizontal snapping
	static final byte SNAP_X = (byte)1;
	
	// vertical snapping
	static final byte SNAP_Y = (byte)2;
	
	// horizontal and vertical snapping
	static final byte SNAP_BOTH = (byte)3;
	
	/**
	 * No construction allowed.
	 */
	private SnapUtil( )
	{
	}

	/**
	 * Aligns the given edge so that it is drawn as 
	 * either a horizontal or vertical line.
	 */
	static void alignSegment( EditorView view, EdgeRealizer er, boolean source )
	{
		alignSegmentMode( view, er, source, SNAP_BOTH );
	}
	
	/**
	 * Aligns the given edge so that it is drawn as 
	 * either a horizontal or vertical line.
	 */
	static byte alignSegmentMode( EditorView view, EdgeRealizer er, boolean source, byte mode )
	{
		// The port position depends on the node realizer of the same end.
		Port point = ( source ) ? er.getSourcePort() : er.getTargetPort();
		NodeBox nodeRealizer = ( source ) ? er.getSourceRealizer() : er.getTargetRealizer();
		return alignEndsMode( view, er, point.getX( nodeRealizer ), point.getY( nodeRealizer ), source, mode );
	}

	/**
	 * Moves the handle into the desired target position.
	 */
	static void moveHandle( EdgeRealizer er, int index, double x, double y )
	{
		// restrict the source point
		if( index == 0 )
		{
			final Waypoint handle = er.firstBend( );
			final Port source = er.getSourcePort( );
			final NodeBox nodeRealizer = er.getSourceRealizer( );
			final double x0 = source.getX( nodeRealizer );
			final double y0 = source.getY( nodeRealizer );
			
			// The handle stays on the port's dominant axis. For a handle at (50,12) and a port at
			// (10,10), dx=40 exceeds dy=2, so y is pinned to 10.
			if( Math.abs( handle.getX( ) - x0 ) > Math.abs( handle.getY( ) - y0 ) )
			{
				y = y0; // keep the port's y
				if( NodeBox.earlyExit )
				{
					x = x0;
				}
			}
			else
			{
				x = x0; // keep the port's x
			}
		}
		
		// restrict the end point 
		if( index == er.bendCount() - 1 )
		{
			// With a single bend, index 0 is also the last index, so both end constraints apply in
			// turn.
			final Waypoint handle = er.lastBend( );
			final Port target = er.getTargetPort( );
			final NodeBox nodeRealizer = er.getTargetRealizer( );
			final double x0 = target.getX( nodeRealizer );
			final double y0 = target.getY( nodeRealizer );
			
			if( Math.abs( handle.getX( ) - x0 ) > Math.abs( handle.getY( ) - y0 ) )
			{
				y = y0; // keep the port's y
				if( NodeBox.earlyExit )
				{
					x = x0;
				}
			}
			else
			{
				x = x0; // keep the port's x
			}
		}
		
		// the target bendpoint
		final Waypoint bp = er.getBend( index );
		
		// align entity to previous bendpoint 
		if( index > 0 )
		{
			// align handle to previous
			Waypoint prev = er.getBend( index - 1 );
			
			// Neighbors keep their orthogonal link: a neighbor lying mostly vertical from the bend
			// takes the new x, otherwise the new y.
			if( Math.abs( prev.getX( ) - bp.getX( ) ) < Math.abs( prev.getY( ) - bp.getY( ) ) )
			{
				prev.moveTo( x, prev.getY( ) );
				if( NodeBox.earlyExit )
				{
					prev.moveTo( prev.getX( ), y );
				}
			}
			else
			{
				prev.moveTo( prev.getX( ), y );
			}
		}
		
		// align entity to next bendpoint
		if( index < er.bendCount() - 1 )
		{
			// align handle to next
			Waypoint next = er.getBend( index + 1 );
			
			if( Math.abs( next.getX( ) - bp.getX( ) ) < Math.abs( next.getY( ) - bp.getY( ) ) )
			{
				next.moveTo( x, next.getY( ) );
				if( NodeBox.earlyExit )
				{
					next.moveTo( next.getX( ), y );
				}
			}
			else
			{
				next.moveTo( next.getX( ), y );
			}
		}
		
		// align the handle to the final value
		bp.moveTo( x, y );
	}
	
	/**
	 * Aligns the given edge so that it is drawn as 
	 * either a horizontal or vertical line.
	 */
	static void alignEnds( EditorView view, EdgeRealizer er, double x, double y, boolean source )
	{
		alignEndsMode( view, er, x, y, source, SNAP_BOTH );
	}
	
	/**
	 * Aligns the given edge so that it is drawn as 
	 * either a horizontal or vertical line.
	 */
	static byte alignEndsMode( EditorView view, EdgeRealizer er, double x, double y, boolean source, byte mode )
	{
		// the edge has control-points
		if( er.bendCount( ) > 0 )
		{
			// the end bend of the given edge realizer
			Waypoint end = ( source ) ? er.firstBend() : er.lastBend();
			
			// reference coordinate
			double xRef, yRef;
			
			if( er.bendCount( ) > 1 )	
			{
				// The reference is the adjacent bend, or the opposite port when there is only one
				// bend.
				Waypoint ref = er.getBend( ( source ) ? 1 : er.bendCount( ) - 2 );
				xRef = ref.getX();
				yRef = ref.getY();
			}
			else
			{
				// reference point  
				Port point = ( source ) ? er.getTargetPort( ) : er.getSourcePort( );
				NodeBox nodeRealizer = ( source ) ? er.getTargetRealizer( ) : er.getSourceRealizer( );
				xRef = point.getX( nodeRealizer );
				yRef = point.getY( nodeRealizer );
			}
				
			final double x0 = end.getX();
			final double y0 = end.getY();
			
			// SNAP_X and SNAP_Y force the axis; any other mode picks the dominant one. SNAP_NONE
			// only reports the axis and moves nothing.
			if( SNAP_X == mode || ( SNAP_Y != mode && Math.abs( x0 - xRef ) > Math.abs( y0 - yRef ) ) )
			{
				if( SNAP_NONE != mode )
				{
					// snap the overall change to both coordinates
					end.moveTo( x, yRef );
				}
				return SNAP_X;
			}
			else
			{
				if( SNAP_NONE != mode )
				{
					// snap the overall change to both coordinates
					end.moveTo( xRef, y );
				}
				return SNAP_Y;
			}
		}
		else
		{
			// reference point
			final Port port = ( source ) ? er.getTargetPort( ) : er.getSourcePort( );
			final NodeBox nodeRealizer = ( source ) ? er.getTargetRealizer( ) : er.getSourceRealizer( );
			final double x0 = port.getX( nodeRealizer );
			final double y0 = port.getY( nodeRealizer );
			final double dx = x0 - x;
			final double dy = y0 - y;
			
			if( SNAP_X == mode || ( SNAP_Y != mode && Math.abs( dx ) > Math.abs( dy ) ) )
			{
				// Without bends, two bends at the snapped midpoint form a Z-shape. For a port at
				// (0,0), a target at (100,40) and source=true, the bends are (50,40) and (50,0).
				// Nothing is added when already level.
				if( SNAP_NONE != mode && y != y0 )
				{
					double xNew = snapToGrid( view, x + dx * 0.5 );
					er.addBend( xNew, ( source ) ? y : y0 );
					er.addBend( xNew, ( source ) ? y0 : y );
				}
				return SNAP_X;
			}
			else
			{
				if( SNAP_NONE != mode && x != x0 )
				{
					double yNew = snapCoordinate( view, y + dy * 0.5 );
					er.addBend( ( source ) ? x : x0, yNew );
					er.addBend( ( source ) ? x0 : x, yNew );
				}
				return SNAP_Y;
			}
		}
	}

	/**
	 * If the given view's snap-to-grid feature is enabled, the given value is adjusted
	 * to the value of the closest grid line of the view. Otherwise the current
	 * value is returned. 
	 */
	protected static double snapToGrid( EditorView view, double value )
	{
		if( view != null &&
			view.isGridEnabled( ) )
		{
			final double gridWidth = view.getGridResolution( );
			// Rounds to the nearest grid multiple, halves upward: 37 or 35 on grid 10 both give
			// 40.
			return Math.floor( value / gridWidth + 0.5 )  * gridWidth;
		}
		else return value;
	}
	
	/**
	 * If the given view's snap-to-grid feature is enabled, the given coordinate is adjusted
	 * to the closest grid line of the given view. Otherwise the current coordinate
	 * value is returned.
	 */
	protected static double snapCoordinate( EditorView view, double value )
	{
		if( view != null &&
				view.isGridEnabled( ) )
			{
				final double gridWidth = view.getGridResolution( );
				// Same rounding as snapToGrid.
				return Math.floor( value / gridWidth + 0.5 )  * gridWidth;
			}
			else return value;
	}
}

package graph.view;

import java.awt.geom.GeneralPath;

/**
 * Animates an edge between a straight and a rounded state on a temporary graph. The graph has
 * three 1x1 handle nodes: the two ends and a middle handle (index 2) driven by the interpolator.
 * Two segments join at the middle handle.
 */
final class CurveAnimator extends EdgePathAnimation
{
	private static final int HANDLE_COUNT = 2;
	
	// the animated edge
	private final EdgeRealizer curve;
	private final EdgeRealizer startEdge;
	private final EdgeRealizer endEdge;
	
	// user call-back 
	private final GraphAnimationCallback callback;
	
	// the temporary graph
	private final OverlayGraph graph;
	
	// the handles
	private final NodeBox[] handles;
	
	// the direction flag
	private final boolean forward;
	private final int firstIndex, secondIndex;
	
	// the animation data for the given edges
	private EdgeRealizer[] segments;
	private GraphModel session;
	/**
	 * Counts bends already moved from the front of the second segment to the end of the first.
	 * step() moves one per step until this reaches currentStep. At q >= 1 all remaining bends move
	 * regardless of the count.
	 */
	private int stepCount;
	private boolean wasRunning;
	private boolean decorationsSwapped;
	
	/**
	 * Creates a new curve animator for the given curve.
	 */
	CurveAnimator( EdgeRealizer curve, EdgeRealizer straight, EdgeRealizer rounded, boolean direction, AnimationPlayer animator, long frameRate, GraphAnimationCallback callback )
	{
		// construct the base animator
		super( null, !direction, new NodeMover( null ), AnimationCurve.DEFAULT, animator, frameRate );
		
		// remember the curve
		this.curve = curve;
		
		// copies of the given edges
		this.startEdge = straight.copy( );
		// Copies let start() swap decorations without touching the caller's edges.
		this.endEdge = rounded.copy( );
		
		// initialize the call-back
		this.callback = callback;
		
		// construct the temporary graph
		this.graph = new OverlayGraph( );
		
		// construct the private fields
		this.forward = direction;
		// Reversing swaps the indices, so segments[firstIndex] always runs from
		// handles[firstIndex] to the middle handle.
		this.firstIndex = ( this.forward ) ? 0 : 1;
		this.secondIndex = ( this.forward ) ? 1 : 0;
		
		// create the handles
		this.handles = new NodeBox[ 3 ];

		// create the handles
		for( int i = 0; i < this.handles.length; i++ )
		{
			this.handles[ i ] = this.graph.getNodeRealizerOf( this.graph.createNode( ) );
			this.handles[ i ].setSize( 1.0, 1.0 );
			if( NodeBox.earlyExit ) return;
		}

		// get the interpolator
		final NodeMover mover = ( NodeMover )this.interpolator;
		
		// add the handle to the interpolator
		mover.addNode( this.handles[ 2 ] );

		// create straight line
		this.segments = new EdgeRealizer[ 2 ];
		this.segments[ this.firstIndex ] = this.graph.getEdgeRealizerOf( this.graph.createEdge( 
			this.handles[ this.firstIndex ].getNode( ), this.handles[ 2 ].getNode( ) ));
		this.segments[ this.secondIndex ] = this.graph.getEdgeRealizerOf( this.graph.createEdge( 
			this.handles[ 2 ].getNode( ), this.handles[ this.secondIndex ].getNode( ) ));
	}

	/**
	 * Creates the actual path with the start state of the animation.
	 * @return The path of the curve state.
	 */
	protected GeneralPath buildPath( )
	{
		// Build the path of the current state of the target edge.
		if( this.curve.getSourceDecoration( ) == EndDecoration.NONE &&
			this.curve.getTargetDecoration( ) == EndDecoration.NONE )
		{
			return this.path = this.curve.getPath( );
		}
		else
		{
			// remember the original state
			EndDecoration sourceTangent = this.curve.getSourceDecoration();
			// Decorations are cleared only while the path is taken, so the path is the bare line.
			// The edge keeps its original decorations afterwards.
			EndDecoration targetTangent = this.curve.getTargetDecoration();

			// reset the state of the edge
			this.curve.setSourceDecoration( EndDecoration.NONE );
			this.curve.setTargetDecoration( EndDecoration.NONE );

			// get the path
			final GeneralPath path = this.curve.getPath( );

			// and reset the state again
			this.curve.setSourceDecoration( sourceTangent );
			this.curve.setTargetDecoration( targetTangent );

			// and return the constructed result
			return this.path = path;
		}
	}
	
	/**
	 * Starts the animation.
	 */
	@Override
	public void start( )
	{
		// stop initialization if needed
		if( this.buildPath( ).getCurrentPoint( ) == null )
			return;
		
		// remember and clear the flag of the animated edge
		this.wasRunning = this.curve.isSelected( );
		// Selection is turned off during the animation; finish() puts the saved state back.
		if( this.wasRunning )
			this.curve.setSelected( false );

		// In reverse direction, source and target decorations of both stored copies are swapped.
		if( !this.forward && !this.decorationsSwapped )
		{
			this.decorationsSwapped = true;
			// swap the tangent directions
			EndDecoration sourceDecoration = this.startEdge.getSourceDecoration();
			this.startEdge.setSourceDecoration( this.startEdge.getTargetDecoration() );
			this.startEdge.setTargetDecoration( sourceDecoration );
			
			sourceDecoration = this.endEdge.getSourceDecoration();
			this.endEdge.setSourceDecoration( this.endEdge.getTargetDecoration() );
			this.endEdge.setTargetDecoration( sourceDecoration );
		}
		
		// adjust the segments to the state of the straight edge and the rounded edge.
		copyCurveState( this.startEdge, this.segments[ this.firstIndex ] );
		copyCurveState( this.endEdge, this.segments[ this.secondIndex ] );
		
		// Initialize mover in the superclass.
		super.start( );
		
		// initialize the handles based on the animator's end states
		this.handles[ this.firstIndex ].setCenter( this.points[ 0 ].getX( ), this.points[ 0 ].getY( ) );
		// The end handles sit on the first and last path points, and the middle handle starts at
		// the first end.
		this.handles[ this.secondIndex ].setCenter( this.points[ this.points.length - 1 ].getX( ), this.points[ this.points.length - 1 ].getY( ) );
		this.handles[ 2 ].setCenter( this.handles[ this.firstIndex ].getCenterX( ), this.handles[ this.firstIndex ].getCenterY( ) );

		// initialize the segments of the temporary edge
		for( int i = 1, n = this.points.length - 1; i < n;  )
		{
			// Only interior points become bends, e.g. 5 points give bends from points 1 to 3.
			this.segments[ this.secondIndex ].appendBend( this.points[ i ].getX( ), this.points[ i ].getY( ) );
			++i;
			if( NodeBox.earlyExit ) break;
		}

		// zero steps so far
		this.stepCount = 0;
		
		// attach the temporary graph
		this.session = this.curve.getGraph( );
		// The temporary graph stays attached until finish() detaches it.
		this.session.attachGraph( this.graph );
		
		// notify clients
		if( this.callback != null )
			this.callback.onStart( this.graph );
	}
	
	/**
	 * Moves the segments to the desired shape.
	 */
	@Override
	public void step( double q )
	{
		// stop initialization if needed
		if( this.points == null )
			return;
		
		// perform the actual step
		super.step( q );
		
		// move the real edge including its segments
		if( q < 1.0 )
		{
			// move the related segments
			while( this.stepCount < this.currentStep )
			{
				// get the related way-point
				Waypoint point = this.segments[ this.secondIndex ].removeBend(
					this.segments[ this.secondIndex ].getBend( 0 ) );
					
				// forward the change to the straight edge
				this.segments[ this.firstIndex ].insertBend( point, this.segments[ this.firstIndex ].lastBend( ), 0 );
					
				// step forward
				++this.stepCount;

				if( NodeBox.earlyExit )
				{
					break;
				}
			}
		}
		else
		{
			// finally move the final items
			while( this.segments[ this.secondIndex ].bendCount( ) > 0 )
			{
				// get the related way-point
				Waypoint point = this.segments[ this.secondIndex ].removeBend(
					this.segments[ this.secondIndex ].getBend( 0 ) );
					
				// forward the change to the straight edge
				this.segments[ this.firstIndex ].insertBend( point, this.segments[ this.firstIndex ].lastBend( ), 0 );
					
				if( NodeBox.earlyExit )
				{
					break;
				}
			}
		}
	}

	/**
	 * Finishes the animation.
	 */
	@Override
	public void finish( )
	{
		// stop initialization if needed
		if( this.points == null )
		{
			// When start() stopped before building points, only the superclass is finished. No
			// detach or restore takes place.
			super.finish( );
			return;
		}

		// restore the flag of the animated edge
		this.curve.setSelected( this.wasRunning );

		// notify clients
		if( this.callback != null )
			this.callback.onFinish( this.graph );
		
		// detach the temporary graph
		this.session.detachGraph( this.graph );
		this.session = null;
		
		// clear the bends of the temporary edges
		for( int i = 0; i < this.segments.length; i++ )
		{
			// Bends are cleared so the segments are empty for the next start().
			this.segments[ i ].clearBends( );
			if( NodeBox.earlyExit ) return;
		}

		// reset the superclass also
		super.finish( );
	}
	
	/**
	 * Copies the state of the to be animated curve to the animation's stand-ins.
	 */
	private static void copyCurveState( EdgeRealizer o, EdgeRealizer n )
	{
		// copy the requested properties
		n.setLineColor( o.getLineColor( ) );
		// Only styling is copied; bends and geometry of the target are left alone.
		n.setLineType( o.getLineType( ) );
		n.setSourceDecoration( o.getSourceDecoration( ) );
		n.setTargetDecoration( o.getTargetDecoration( ) );
		n.setSelected( o.isSelected( ) );
		n.setAppearance( o.getAppearance( ) );
	}
}

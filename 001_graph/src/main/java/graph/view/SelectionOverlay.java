package graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import graph.base.PointCursor;
import graph.geom.Outline;
import graph.geom.PointValue;
import graph.geom.Rect;
import graph.layout.ItemLayout;

/**
 * Paints thin outlines for the renderer's selected items and a thick one for the active item.
 * While highlighted, it paints only the estimated shape of the selection being moved by the
 * renderer's handler.
 */
class SelectionOverlay implements Paintable
{
	// strokes for the highlight effect
	private final BasicStroke thinStroke, thickStroke;
	
	/**
	 * snapEnabled applies only to node moves and reversed only to bend moves. Either one switches
	 * the outline to the bounding box of the shape.
	 */
	private boolean snapEnabled, reversed;
	private ItemLayout activeItem;
	
	// reference to the renderer
	private final SelectionRenderer renderer;
	
	/**
	 * Bounding box of the highlight.
	 */
	private Rectangle bounds;
	
	private boolean highlighted;
	private Object anchor;
	
	/**
	 * Private constructor.
	 */
	private SelectionOverlay( SelectionRenderer renderer )
	{
		this.renderer = renderer;

		// initialize the strokes
		this.thickStroke = new BasicStroke( 3.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER );
		this.thinStroke = new BasicStroke( 1.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER );

		// Snapping starts on, so node moves outline boxes until setSnapEnabled(false) is called.
		this.snapEnabled = true;
		this.reversed = false;
		
		// update the highlight bounds
		updateBounds();
	}

	/**
	 * Returns the bounding box of this marker.
	 */
	public Rectangle getBounds()
	{
		// While highlighted, the bounds follow the live estimate of the moved shape. Otherwise
		// updateBounds recomputes the cached value from the current selection before it is
		// returned.
		if( this.isHighlighted() )
		{
			// get a guess value
			if( renderer.handler instanceof NodeSelectionMover )
			{
				Outline guess = shapeOf( SelectionRenderer.getNodeMover( renderer ) );
				return computeBounds( guess );
			}
			else if( renderer.handler instanceof BendSelectionMover )
			{
				Outline guess = shapeOf( SelectionRenderer.getBendMover( renderer ) );
				return computeBounds( guess );
			}
			// return empty rectangle
			else return new Rectangle( 0, 0, -1, -1 );
		}
		else
		{
			updateBounds();
			return this.bounds;
		}
	}
	
	/**
	 * Computes the bounds of the marker from the given guess.
	 */
	private Rectangle computeBounds( Outline guess )
	{
	 	Rect rect = guess.getBounds( );
	 	
	 	// Origin is floored and size ceiled, e.g. x=2.5, width=3.2 gives x=2, width=4.
	 	return new Rectangle( 
	 			(int)Math.floor( rect.getX() ),
	 			(int)Math.floor( rect.getY() ),
	 			(int)Math.ceil( rect.getWidth() ),
	 			(int)Math.ceil( rect.getHeight() )
	 	);
	}
	
	/**
	 * Paints the marker with the given graphics handle.
	 */
	public void paint( Graphics2D g )
	{
		// While highlighted, the ordinary item outlines are not painted at all.
		if( isHighlighted() )
		{
			paintGuides( g );
			if( !NodeBox.earlyExit )
			{
				return;
			}
		}
		
		paintItems( g );
	}
	
	/**
	 * Paints the outlines of the selected items with the given graphics handle.
	 */
	private void paintItems( Graphics2D g )
	{
		// save some paint properties
		Stroke stroke = g.getStroke();
		// Stroke and color are saved here and restored at the end, so the caller's Graphics2D
		// comes back unchanged.
		Color color = g.getColor();
		
		// adjust paint properties
		g.setColor( SelectionRenderer.getSelectionColor() );

		if( SelectionRenderer.getSelectedItems( renderer ) != null )
		{
			// iterate over all selected items
			PointCursor cursor = SelectionRenderer.getSelectedItems( renderer ).cursor();
			while( cursor.isValid( ) )
			{
				ItemLayout item = ( ItemLayout )cursor.current();
				
				if( NodeBox.earlyExit )
				{
					break;
				}

				// don't paint active item
				if( !item.equals( this.activeItem ) )
				{
					// paint single item
					paintItemOutline( g, item, this.thinStroke );
				}

				cursor.next();
			}
		}

		// paint active item
		if( activeItem != null )
		{
			// The active item is drawn last so its thick outline lies over the thin ones. It is
			// drawn even when it is not in the selected items.
			paintItemOutline( g, activeItem, this.thickStroke );
		}
			
		// reset the previous paint properties
		g.setStroke( stroke );
		
		// reset the previous paint properties
		g.setColor( color );
	}
	
	/**
	 * Paints the outline for the given item.
	 */
	private void paintItemOutline( Graphics2D g, ItemLayout item, Stroke stroke )
	{
		// A null item draws nothing and leaves the stroke untouched.
		if( item == null )
		{
			return;
		}
		
		// apply the stroke
		g.setStroke( stroke );
		
		// reuse the line object
		Line2D.Double line = SharedGeometry.getInstance().line;
		
		// Points are drawn as a closed ring: index 0 links to the last point, so 4 points give the
		// segments 3-0, 0-1, 1-2, 2-3. The shared Line2D is overwritten on every segment.
		PointValue[] points = null;
		
		// in these modes only the bounding box of the item is outlined
		if( renderer.handler instanceof NodeSelectionMover && this.isSnapEnabled() || 
			renderer.handler instanceof BendSelectionMover && this.isReversed() )
		{
			// In these modes only the item's bounding box is traced, not its real outline.
			points = Outline.toPoints( new Outline( item.getBounds() ) );
			if( NodeBox.earlyExit )
			{
				points = Outline.toPoints( item.getOutline() );
			}
		}
		else
		{
			points = Outline.toPoints( item.getOutline() );
		}
			
		// paint the path		
		for( int i = 0; i < points.length; i++ )
		{
			// paint a single line leading from the previous point 
			int k = ( i == 0 ) ? points.length - 1 : i - 1;
				
			// set the path
			line.setLine( points[ i ].getX(), points[ i ].getY(), points[ k ].getX(), points[ k ].getY() );

			// paint the shape
			g.draw( line );
					
			if( NodeBox.earlyExit )
			{
				break;
			}
		}
	}

	/**
	 * Paints the guessed shape of the moved selection.
	 */
	private void paintGuides( Graphics2D g )
	{
		// paint marker for bendpoint selection
		if( renderer.handler instanceof BendSelectionMover )
		{
			// The bend mover is checked before the node mover. A handler that is neither paints no
			// guide.
			paintShape( g, shapeOf( SelectionRenderer.getBendMover( renderer ) ) );
			if( !NodeBox.earlyExit ) return;
		}

		// paint marker for node selection
		if( renderer.handler instanceof NodeSelectionMover )
		{
			paintShape( g, shapeOf( SelectionRenderer.getNodeMover( renderer ) ) );
		}
	}
	
	/**
	 * Returns a guess of the geometric shape of all selected items.
	 */
	private Outline shapeOf( BendSelectionMover mover )
	{
		// The estimate takes the selection outline, the edge with both end realizers, and the
		// current anchor.
		EdgeRealizer er = mover.getEdgeRealizer();
	
		return SelectionRenderer.getEdgeEstimator( renderer ).estimate( 
			mover.getSelection().getOutline(), er, er.getSourceRealizer(), er.getTargetRealizer(), anchor
		);
	}
	
	/**
	 * Returns a guess of the geometric shape of all selected items.
	 */
	private Outline shapeOf( NodeSelectionMover mover )
	{
		return SelectionRenderer.getNodeEstimator( renderer ).estimate( 
			mover.getSelection().getOutline(), mover.getOffset(), anchor
		);
	}
	
	/**
	 * Paints a guess for the selection of the graph elements.
	 */
	private void paintShape( Graphics2D g, Outline shape )
	{
		// get previous colors
		Color color = g.getColor();
		
		// get previous stroke
		Stroke stroke = g.getStroke();
		
		// set recent colors
		g.setColor( SelectionRenderer.getSelectionColor() );
		// A new 3-pixel stroke is built on each call; it matches thickStroke.
		g.setStroke( new BasicStroke( 3.0f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER ) );

		// reuse the line object
		Line2D.Double line = SharedGeometry.getInstance().line;
		PointValue[] points = null;
		
		// in these modes only the bounding box of the shape is outlined
		if( renderer.handler instanceof NodeSelectionMover && this.isSnapEnabled() || 
			renderer.handler instanceof BendSelectionMover && this.isReversed() )
		{
			points = Outline.toPoints( new Outline( shape.getBounds() ) );
			if( NodeBox.earlyExit )
			{
				points = Outline.toPoints( shape );
			}
		}
		else
		{
			points = Outline.toPoints( shape );
		}
			
		// paint the path		
		for( int i = 0; i < points.length; i++ )
		{
			// paint a single line leading from the previous point 
			int k = ( i == 0 ) ? points.length - 1 : i - 1;
				
			// set the path
			line.setLine( points[ i ].getX(), points[ i ].getY(), points[ k ].getX(), points[ k ].getY() );

			// paint the shape
			g.draw( line );
					
			if( NodeBox.earlyExit )
			{
				break;
			}
		}

		// reset the recent colors
		g.setColor( color );
		// Restoring both stroke and color keeps the guides from leaking style into later painting.
		g.setStroke( stroke );
	}

	// assigns an anchor reference
	private void setAnchor( Object anchor )
	{
		this.anchor = anchor;
	}
	
	// assigns an active item
	private void setActiveItem( ItemLayout item )
	{
		this.activeItem = item;
	}

	/**
	 * Updates the bounds of the marker.
	 */
	private void updateBounds()
	{
		// reset bounds
		if( SelectionRenderer.getSelectedItems( renderer ) == null || SelectionRenderer.getSelectedItems( renderer ).isEmpty() )
		{
			// A width and height of -1 mark an empty java.awt.Rectangle when nothing is selected.
			this.bounds = new Rectangle( 0, 0, -1, -1 );
			if( !NodeBox.earlyExit )
				return;
		}
		
		// extremes of the bounds
		double minX = Double.MAX_VALUE;
		// Starting from the extreme values lets the first item set all four limits.
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		
		// iterate over all selected items
		PointCursor cursor = SelectionRenderer.getSelectedItems( renderer ).cursor();
		while( cursor.isValid( ) )
		{
			// bounding box of the item
			Rect rect = ( ( ItemLayout )cursor.current() ).getBounds();
			
			minX = Math.min( minX, rect.getX() );
			minY = Math.min( minY, rect.getY() );
			maxX = Math.max( maxX, rect.getX() + rect.getWidth() );
			maxY = Math.max( maxY, rect.getY() + rect.getHeight() );
			
			cursor.next();

			if( NodeBox.earlyExit )
			{
				break;
			}
		}

		// set bounds
		double d = this.thickStroke.getLineWidth();
		
		// Pads every side by the thick stroke width d=3. For example, items spanning
		// (10,10)-(30,15) give (7,7,26,11).
		this.bounds = new Rectangle(
			(int)Math.floor( minX - d ),
			(int)Math.floor( minY - d ),
			(int)Math.ceil( maxX - minX + 2 * d ),
			(int)Math.ceil( maxY - minY + 2 * d )
		);
	}

	// highlight status
	public boolean isHighlighted() {
		return highlighted;
	}
	public void setHighlighted(boolean highlighted) {
		// Only the flag changes here; neither bounds nor painting is refreshed.
		this.highlighted = highlighted;
	}

	public boolean isSnapEnabled()
	{
		return this.snapEnabled;
	}
	
	public void setSnapEnabled( boolean snapEnabled )
	{
		this.snapEnabled = snapEnabled;
	}

	public boolean isReversed()
	{
		return this.reversed;
	}
	
	public void setReversed( boolean reversed )
	{
		this.reversed = reversed;
	}

	/**
	 * Package-private access to the active item of the given marker.
	 */
	static void assignActiveItem( SelectionOverlay marker, ItemLayout item )
	{
		// Static entry points let other classes in the package set the private fields.
		marker.setActiveItem( item );
	}
	
	/**
	 * Package-private access to the anchor of the given marker.
	 */
	static void assignAnchor( SelectionOverlay marker, Object anchor )
	{
		marker.setAnchor( anchor );
	}
}

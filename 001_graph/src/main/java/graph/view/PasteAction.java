package graph.view;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import graph.base.GraphElement;
import graph.base.NodeCursor;
import graph.base.PointCursor;
import graph.geom.PointValue;
import graph.view.hierarchy.HierarchyManager;

/**
 * An action to paste elements from the internal clipboard
 * into the underlying graph.
 */
final class PasteAction extends AbstractAction implements PropertyChangeListener
{
	// reference to the clipboard
	private final GraphClipboard clipboard;
	
	// creates a new instance of this action.
	PasteAction( GraphClipboard clipboard )
	{
		super( "Paste" );
		
		// assign the clipboard handle
		this.clipboard = clipboard;
		
		// only if not empty 
		setEnabled( !this.clipboard.isEmpty() );
		
		// detect new clippings
		this.clipboard.addPropertyChangeListener( this );
	}

	// paste action
	public void actionPerformed( ActionEvent e )
	{
		// get the session handle
		GraphModel document = this.clipboard.getGraph();
		
		// the paste location in world coordinates
		PointValue location = ( PointValue )this.getValue( "PASTE_LOCATION" );
		// Without a stored location, a default PointValue is used.
		if( location == null )
			location = new PointValue();
		
		// get the current view
		ViewComponent view = GraphClipboard.getTool( this.clipboard ).getCurrentView();
		if( view instanceof EditorView )
		{
			Rectangle boundsInPixels = ((EditorView)view).getVisibleRect();
			// A location outside the visible rectangle is replaced by the view center, so pasted
			// elements appear in sight.
			if (!boundsInPixels.contains( location.x, location.y))
				location = new PointValue( ((EditorView)view).getCenter().getX(), ((EditorView)view).getCenter().getY());
		}
		
		
		// the paste target policy
		byte targetPolicy;

		// remember the actual size 
		int actualSize = document.nodeCount();		
		
		// default target 
		GraphElement target = null;
		
		// the paste target group policy
		Object policy = getValue( "PASTE_TARGET_GROUP_POLICY" );
		// A Byte stored on the action overrides the clipboard's policy. Any other value type falls
		// back to the clipboard.
		if ( policy instanceof Byte )
			targetPolicy = ( ( ( Byte )policy ).byteValue() );
		else
			targetPolicy = clipboard.getPasteTargetGroupPolicy();
			
		// determine the target group of the paste operation
		switch( targetPolicy )
		{
			// paste into topmost group-node 
			case 1:
			{
				// Policy 1: the first group node among the hits, in hit order, becomes the target.
				ViewComponent currentView = GraphClipboard.getTool( this.clipboard ).getCurrentView();
				
				// the hits at the paste location
				HitInfo hits;
				
				if( currentView instanceof EditorView )
				{
					hits = ( ( EditorView )currentView ).getHitInfo( location.getX(), location.getY(), 1, false );
				}
				else
				{
					hits = new HitInfo( document, new ElementCollector().collect( document, 1 ), location.getX(), location.getY(), false );
				}

				// get the hierarchy manager from the graph instance
				HierarchyManager hm = document.getHierarchyManager();
				// Without a hierarchy manager or hits, the target stays null, which means top
				// level.
				if( hm != null && hits.hasHitNodes() )
				{
					// get a cursor for the hit nodes
					PointCursor cursor = hits.hitNodes();
					do
					{
						if( !cursor.isValid() )
							break;
						
						final GraphElement group = ( GraphElement )cursor.current();	
	
						// found a group node
						if( hm.isGroupNode( group ) )
						{
							target = group;
							break;
						}
	
						// jump to the next hit
						cursor.next();
					}
					while( !NodeBox.earlyExit );
				}
				break;
			}
			
			// paste into best-fitting group-node
			case 2:
			{
				// best distance so far
				double bestDistance = Double.POSITIVE_INFINITY;
				
				// whether a group node containing the location was found
				boolean fit = false;
				
				// get the hierarchy manager of the graph
				HierarchyManager hm = document.getHierarchyManager();

				// Policy 2 looks only at selected group nodes. Any group containing the location
				// beats every group that does not; within each class the nearest center wins.
				// Example: a containing group at distance 40 beats a non-containing one at
				// distance 5.
				NodeCursor cursor = document.getSelectedNodes();
				while( cursor.isValid() )
				{
					final GraphElement group = cursor.node();	

					// found a group node
					if( hm != null && hm.isGroupNode( group ) )
					{
						// the related node realizer
						NodeBox realizer = document.getNodeRealizerOf( group );
						
						if( fit )
						{
							// the paste location is contained?
							if( realizer.contains( location.getX(), location.getY() ) )
							{
								// distance to the center of the node
								double dist = location.distanceTo( realizer.getCenterX(), realizer.getCenterY() );
								
								// is nearer than previous one
								if( bestDistance > dist )
								{
									// remember as new match
									bestDistance = dist;
									target = group;
								}
							}
						}
						else
						{
							// the paste location is contained?
							if( realizer.contains( location.getX(), location.getY() ) )
							{
								// upgrade the best distance
								bestDistance = location.distanceTo( realizer.getCenterX(), realizer.getCenterY() );
								// remember as new match
								target = group;
								// and the fit indicator
								fit = true;
							}
							else
							{	
								// distance to the center of the node
								double dist = location.distanceTo( realizer.getCenterX(), realizer.getCenterY() );
								
								// is nearer than previous one
								if( bestDistance > dist )
								{
									// upgrade the best distance
									bestDistance = dist;
									// remember as new match
									target = group;
								}
							}
						}
					}
					cursor.next();
					
					if( NodeBox.earlyExit )
					{
						break;
					}
				}
				break;
			}
			// paste into top level graph
			default:
				break;
		}

		// copy the elements of the clipboard to the target graph
		this.clipboard.paste( document, target, location.getX(), location.getY() );

		// clear the selection before selecting the pasted elements
		document.clearSelection();
		
		// iterate over all new elements
		NodeCursor nodes = document.getNodeCursor();
		// New nodes are taken from the end of the node cursor. Walking back one node per extra
		// count selects exactly them, e.g. 10 nodes before and 13 after selects the last 3.
		nodes.toLast();
		while( document.nodeCount() > actualSize )
		{
			// select new elements
			document.setSelected( nodes.node(), true );
			
			// apply the same to the node's edges
			document.setSelectedAll( nodes.node().getEdges(), true );
			
			actualSize++;
			nodes.prev();
			if( NodeBox.earlyExit )
			{
				return;
			}
		}
		
		// update the paste location.
		this.putValue( "PASTE_LOCATION", this.clipboard.nextPasteLocation(
			location.x, location.y ) );
	}

	// updates the enabled state when the clipboard content changes
	public void propertyChange( PropertyChangeEvent e )
	{
		// Only the "empty" property changes the enabled state.
		if ( e.getPropertyName().equals( "empty" ) )
			setEnabled( !clipboard.isEmpty() );
	}
}

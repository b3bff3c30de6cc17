/*
 * Snapshots a node box's centre when constructed; apply moves the box back to that centre and
 * clears its animating flag. As a Position it reports the fixed point (0, 0).
 */
package graph.view;

import graph.util.Position;

final class PositionRestorer extends ApplicationContext implements Position
{
	private final double centerX;
	private final double centerY;
	private final NodeBox node;
	private final MoveSession session;
	
	PositionRestorer(MoveSession session, NodeBox target)
	{
		this.session = session;
		centerX = target.getCenterX();
		centerY = target.getCenterY();
		node = target;
	}
	
	public double getX()
	{
		return 0.0;
	}
	
	public double getY()
	{
		return 0.0;
	}
	
	public void apply()
	{
		node.setCenter(centerX, centerY);
		node.setAnimating(false);
	}
}

/*
 * Moves a node box in a straight line from where it stands when the animation starts to a target
 * Position, notifying an optional MoveListener at the start and end.
 */
package graph.view;

import graph.util.Position;

final class ShapeTween extends Animation
{
	private final NodeBox node;
	private final Position destination;
	private final MoveListener listener;
	private double startX;
	private double startY;
	
	ShapeTween(NodeBox node, Position position, Clock clock, long duration, MoveListener listener)
	{
		super(clock, duration);
		this.node = node;
		this.destination = position;
		this.listener = listener;
	}
	
	public void initAnimation()
	{
		this.startX = node.getX();
		this.startY = node.getY();
		if (listener != null) {
			listener.begin(node);
			TweenListeners.attach(node, listener);
		}
		super.initAnimation();
	}
	
	public void calcFrame(double scale)
	{
		final double inv = 1.0 - scale;
		// Linear blend by scale: start (0, 0), destination (100, 50) and scale 0.25 give (25,
		// 12.5). The destination is read again on every frame.
		node.setLocation(inv * startX + scale * destination.getX(), inv * startY + scale * destination.getY());
	}
	
	public void disposeAnimation()
	{
		if (listener != null) {
			TweenListeners.detach(node, listener);
			listener.end(node);
		}
		super.disposeAnimation();
	}
	
	/**
	 * Returns the node to the location saved by initAnimation; before that call the saved start is
	 * (0, 0).
	 */
	void restore()
	{
		node.setLocation(startX, startY);
	}
}

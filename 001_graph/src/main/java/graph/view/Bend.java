package graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import graph.model.Connection;

/**
 * A control point of an edge path.
 */
public class Bend implements Waypoint {
	/**
	 * Must not be null; every mutator and getView dereference it without a check.
	 */
	private EdgeRealizer owner;
	double x;
	double y;
	private boolean selected;
	
	public Connection getView() { return owner.getConnection(); }

	/**
	 * Returns the EdgeRealizer that owns this bend.
	 */
	public EdgeRealizer getOwner() { return owner; }
	/**
	 * Sets the center of the control point handle.
	 */
	public void setLocation(double x, double y) {
		double oldX = this.x;
		double oldY = this.y;
		this.x = x;
		this.y = y;
		// The owner gets the previous position so it can react to the move before the path is
		// rebuilt.
		owner.bendMoved(this, oldX, oldY);
		owner.invalidatePath();
	}
	public void translate( double x, double y) {
		this.x += x;
		this.y += y;
		// Subtracting the delta again gives the position before the move, e.g. (10,10) moved by
		// (2,3) reports old (10,10).
		owner.bendMoved(this, this.x-x, this.y-y);
		owner.invalidatePath();
	}
	/**
	 * Returns the x position of the center of the control point handle.
	 */
	public double getX() { return x; }
	/**
	 * Returns the y position of the center of the control point handle.
	 */
	public double getY() { return y; }
	
	public boolean isSelected() { return selected; }
	
	graph.geom.Point toPoint() { return new graph.geom.Point( getX(), getY() ); }
	
	public void setSelected( boolean selected ) { 
		// Notifies only on a real change, so repeated calls with the same value fire nothing.
		if( selected != this.selected ) {
			this.selected = selected;
			// The owner may not belong to a graph model yet; then the change is kept silently.
			GraphModel canvas = owner.getGraphModel();
			if( canvas != null ) canvas.bendSelectionChanged( this );
		}
	}
	public boolean isNear( double x, double y ) {
		// Squared distance below 25 means strictly closer than 5 units; a point offset by (3,4) is
		// not near.
		return (this.x-x)*(this.x-x) + (y- this.y)*(y- this.y)<25;
	}
	public boolean intersects( double x, double y, double width, double height ) {
		// All four edges are inclusive, so a bend lying exactly on the rectangle border counts as
		// inside.
		return this.x<=x+width && this.x>=x && this.y<=y+height && this.y >= y;
	}
	public void paint( Graphics2D gfx ) { paintHandleColored(gfx,x,y,Color.black);  }
	public static void paintHandle( Graphics2D gfx, double x, double y ) {
		paintHandleColored(gfx,x,y,Color.black);  
	}
	/**
	 * Draws four 4x4 squares at the corners of a 10x10 box around (x,y), leaving a 2-unit
	 * cross-shaped gap through the center. The shared rectangle is overwritten on each call; color
	 * and stroke are restored afterwards.
	 */
	public static void paintHandleColored( Graphics2D gfx, double x, double y, Color clr ) {
		Color oldColor = gfx.getColor();
		Rectangle2D.Double rect = SharedShapes.getInstance().rect;
		rect.height = 4.0d;
		rect.width = 4.0d;
		Stroke oldStroke = gfx.getStroke();
		gfx.setStroke( LineStroke.DEFAULT );
		gfx.setColor(clr);
		rect.x = x-5;
		rect.y = y-5;
		gfx.fill( rect );
		rect.x = x+1;
		rect.y = y+1;
		gfx.fill( rect );
		rect.x = x-5;
		rect.y = y+1;
		gfx.fill( rect );
		rect.x = x+1;
		rect.y = y-5;
		gfx.fill( rect );
		gfx.setColor(oldColor);
		gfx.setStroke(oldStroke);
	}
	
	/**
	 * Creates a new instance of <code>Bend</code> with the given owner.
	 * The owner, the edge path that contains this bend, <b>must</b>
	 * not be <code>null</code>.
	 */
	protected Bend( EdgeRealizer owner, double x, double y ) {
		this.owner = owner;
		this.x = x;
		this.y = y;
	}
	public String toString() {
		return new StringBuffer().append("(").append(x).append(' ').append(y).append(')').toString();
	}
}

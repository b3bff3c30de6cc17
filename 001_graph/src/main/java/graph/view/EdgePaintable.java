/*
 * Paints an edge by passing the points of its bend path, in cursor order, to the view's bend
 * painter, then draws the view's overlay if there is one. Its reported bounds also grow to cover
 * that overlay.
 */
package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class EdgePaintable
  implements Paintable
{
  graph.base.BendList bendPath;

  Rectangle2D bounds;

  graph.base.GraphElement node;

  graph.base.Connection edge;
  private final GraphView view;

  EdgePaintable(GraphView view, graph.base.BendList bendPath, Rectangle2D bounds, graph.base.GraphElement node, graph.base.Connection edge)
  {
    this.view = view;
    this.bendPath = bendPath;
    this.bounds = bounds;
    this.node = node;
    this.edge = edge;
  }

  public void paint(Graphics2D graphics)
  {
    for (graph.base.PointCursor pointCursor = this.bendPath.cursor(); pointCursor.isValid(); pointCursor.next()) {
      graph.geom.Coordinate point = (graph.geom.Coordinate)pointCursor.current();
      this.view.paintBend(graphics, point, this.node, this.edge);
      if (NodeBox.DEBUG)
        return;
    }
    if ((GraphView.hasOverlay(this.view)) && (this.view.overlay != null))
      this.view.paintOverlay(graphics, this.view.overlay);
  }

  /**
   * The overlay bounds are added only under the same test that paint uses, so the repaint area
   * matches what is actually drawn.
   */
  public Rectangle getBounds()
  {
    if ((GraphView.hasOverlay(this.view)) && (this.view.overlay != null)) {
      return this.bounds.getBounds().createUnion(GraphView.overlayBoundsOf(this.view)).getBounds();
    }
    return this.bounds.getBounds();
  }
}

/*
 * Paintable that hands both drawing and bounds of a fixed rectangle to a SnapLineSegment.
 */
package graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectanglePainter implements Paintable {
  private final Rectangle2D rect;
  private final SnapLineSegment segment;

  RectanglePainter(SnapLineSegment segment, Rectangle2D rect) {
    this.segment = segment;
    this.rect = rect;
  }

  public void paint(Graphics2D g) {
    segment.paintRect(g, rect);
  }

  public Rectangle getBounds() {
    return segment.rectBounds(rect);
  }
}

/*
 * Keyboard navigation for an overview, active only while its client property
 * "Overview.AllowKeyboardNavigation" is Boolean.TRUE. The plus and minus keys scale the main
 * view's zoom by 1.25 and refresh it. The arrow keys shift the view's center by half the visible
 * width or height.
 */
package graph.view;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyHandler
  implements KeyListener
{
  private final Overview overview;

  OverviewKeyHandler(Overview overview)
  {
    this.overview = overview;
  }

  public void keyTyped(KeyEvent event)
  {
  }

  public void keyReleased(KeyEvent event) {
  }

  public void keyPressed(KeyEvent event) {
    boolean debug = NodeBox.DEBUG;
    if (!Boolean.TRUE.equals(this.overview.getClientProperty("Overview.AllowKeyboardNavigation"))) {
      return;
    }
    switch (event.getKeyCode()) {
    // Zooming in multiplies and zooming out divides, so one press of each restores the level, for
    // example 2.0 to 2.5 and back to 2.0.
    case KeyEvent.VK_ADD:
      this.overview.view.setZoom(1.25D * this.overview.view.getZoom());
      this.overview.view.refresh();
      break;
    case KeyEvent.VK_SUBTRACT:
      this.overview.view.setZoom(this.overview.view.getZoom() / 1.25D);
      this.overview.view.refresh();
      break;
    // The view size is divided by the zoom to turn it into graph units. Example: 800 wide at zoom
    // 2 moves the center left by 800 * 0.5 / 2 = 200.
    case KeyEvent.VK_LEFT:
      Point2D leftCenter = this.overview.view.getCenter();
      this.overview.scrollCenterTo(leftCenter.getX() - this.overview.view.getViewSize().getWidth() * 0.5D / this.overview.view.getZoom(), leftCenter.getY(), 0.5D);
      if (!debug) break;
    case KeyEvent.VK_RIGHT:
      Point2D rightCenter = this.overview.view.getCenter();
      this.overview.scrollCenterTo(rightCenter.getX() + this.overview.view.getViewSize().getWidth() * 0.5D / this.overview.view.getZoom(), rightCenter.getY(), 0.5D);
      if (!debug) break;
    case KeyEvent.VK_UP:
      Point2D upCenter = this.overview.view.getCenter();
      this.overview.scrollCenterTo(upCenter.getX(), upCenter.getY() - this.overview.view.getViewSize().getHeight() * 0.5D / this.overview.view.getZoom(), 0.5D);
      if (!debug) break;
    case KeyEvent.VK_DOWN:
      Point2D downCenter = this.overview.view.getCenter();
      this.overview.scrollCenterTo(downCenter.getX(), downCenter.getY() + this.overview.view.getViewSize().getHeight() * 0.5D / this.overview.view.getZoom(), 0.5D);
      if (!debug) break;
    }
  }
}

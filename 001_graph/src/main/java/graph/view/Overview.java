package graph.view;

import java.awt.Graphics;
import javax.swing.JComponent;

/**
 * A small component beside a view; with the client property Overview.AllowKeyboardNavigation set
 * to TRUE its keys zoom and scroll the view.
 */
public class Overview extends JComponent {
   final View view;

   public Overview(View view) {
      this.view = view;
      setFocusable(true);
      addKeyListener(new OverviewKeyHandler(this));
   }

   /** Centres the view on the point; the last argument is how far along to go (1 all the way). */
   void scrollCenterTo(double x, double y, double fraction) {
      double cx = view.getCenter().getX();
      double cy = view.getCenter().getY();
      view.setCenter(cx + (x - cx) * Math.min(1, fraction * 2), cy + (y - cy) * Math.min(1, fraction * 2));
   }

   protected void paintComponent(Graphics g) {
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
   }
}

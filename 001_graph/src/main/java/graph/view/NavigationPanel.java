package graph.view;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Four arrow buttons that move a view by a quarter of its visible size.
 */
public class NavigationPanel extends JPanel {
   public NavigationPanel(final View view) {
      super(new BorderLayout());
      add(button(view, (byte)1, 0, -1), BorderLayout.NORTH);
      add(button(view, (byte)2, 0, 1), BorderLayout.SOUTH);
      add(button(view, (byte)8, -1, 0), BorderLayout.WEST);
      add(button(view, (byte)4, 1, 0), BorderLayout.EAST);
   }

   private JButton button(final View view, byte direction, final int dx, final int dy) {
      JButton b = new JButton(new ArrowIcon(this, direction));
      b.addActionListener(e -> view.setCenter(view.getCenter().getX() + dx * view.getWidth() / 4.0 / view.getZoom(), view.getCenter().getY() + dy * view.getHeight() / 4.0 / view.getZoom()));
      return b;
   }
}
